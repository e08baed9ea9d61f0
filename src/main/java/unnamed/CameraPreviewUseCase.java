/*
 * The camera preview use case; configs name it as their target class.
 */
package unnamed;

public class CameraPreviewUseCase {
}
