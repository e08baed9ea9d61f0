/*
 * Immutable holder for best sizes and frame-rate limits, with equality, hashing and toString over
 * all five fields.
 */
package unnamed;

import java.util.List;

public final class BestSizesAndMaxFpsForConfigs {
   public final List bestSizes;

   /**
    * This list may be null; equals and hashCode handle null only for this list, while bestSizes is
    * dereferenced directly and must be non-null.
    */
   public final List bestSizesForStreamUseCase;
   public final int maxFpsForAllSizes;
   public final int maxFpsForBestSizes;
   public final int maxFpsForStreamUseCase;

   public BestSizesAndMaxFpsForConfigs(List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes) {
      this.bestSizes = bestSizes;
      this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
      this.maxFpsForBestSizes = maxFpsForBestSizes;
      this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
      this.maxFpsForAllSizes = maxFpsForAllSizes;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof BestSizesAndMaxFpsForConfigs)) {
         return false;
      }
      BestSizesAndMaxFpsForConfigs other = (BestSizesAndMaxFpsForConfigs) obj;
      // Fields are compared in declaration order, and the first mismatch returns false; the
      // nullable list goes through EqualityUtils.areEqual.
      if (!this.bestSizes.equals(other.bestSizes) || !EqualityUtils.areEqual(this.bestSizesForStreamUseCase, other.bestSizesForStreamUseCase) || this.maxFpsForBestSizes != other.maxFpsForBestSizes || this.maxFpsForStreamUseCase != other.maxFpsForStreamUseCase || this.maxFpsForAllSizes != other.maxFpsForAllSizes) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hashCode = this.bestSizes.hashCode() * 31;
      List list = this.bestSizesForStreamUseCase;
      // The hash is built by a 31-multiplier chain in field order, ((((B*31 + L)*31 + FB)*31 +
      // FS)*31 + FA), where a null list contributes 0. For example, a bestSizes hash of 1 with
      // every other part 0 gives 31^4 = 923521. Equal objects hash alike because the same fields
      // feed both methods.
      return Integer.hashCode(this.maxFpsForAllSizes) + ((Integer.hashCode(this.maxFpsForStreamUseCase) + ((Integer.hashCode(this.maxFpsForBestSizes) + ((hashCode + (list == null ? 0 : list.hashCode())) * 31)) * 31)) * 31);
   }

   @Override
   public final String toString() {
      return "BestSizesAndMaxFpsForConfigs(bestSizes=" + this.bestSizes + ", bestSizesForStreamUseCase=" + this.bestSizesForStreamUseCase + ", maxFpsForBestSizes=" + this.maxFpsForBestSizes + ", maxFpsForStreamUseCase=" + this.maxFpsForStreamUseCase + ", maxFpsForAllSizes=" + this.maxFpsForAllSizes + ')';
   }
}
