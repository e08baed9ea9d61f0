/*
 * ObjectInputStream that resolves only four classes during deserialization: ArrayList,
 * Arrays$ArrayList, String and String[]. Any other named class makes resolveClass throw
 * ClassNotFoundException, which ends the readObject call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Set;

public final class WhitelistObjectInputStream extends ObjectInputStream {
    @Override
    public final Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // The allowed set is rebuilt on every resolveClass call.
        Set allowedClasses = CollectionUtils.setOf(new String[]{
            "java.util.Arrays$ArrayList", 
            "java.util.ArrayList", 
            "java.lang.String", 
            "[Ljava.lang.String;"
        });
        
        String className = desc != null ? desc.getName() : null;
        
        // A null descriptor gives a null name and is passed to the superclass unchanged.
        if (className == null || allowedClasses.contains(className)) {
            return super.resolveClass(desc);
        }
        
        throw new ClassNotFoundException(desc.getName());
    }
    
    public WhitelistObjectInputStream(InputStream input) throws IOException {
        super(input);
    }
}
