// Stand-in for androidx.fragment:fragment (an AAR not on Maven Central): FragmentFactory, which creates a
// Fragment from its class name through its no-argument constructor. A class loader that does not see this
// Fragment class (the system class loader under Robolectric's sandbox) is replaced by Fragment's own.
package androidx.fragment.app;

public class FragmentFactory {
    public Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            Class<?> cls = Class.forName(className, false, classLoader);
            if (!Fragment.class.isAssignableFrom(cls)) {
                cls = Class.forName(className, false, Fragment.class.getClassLoader());
            }
            return (Fragment) cls.getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            try {
                return (Fragment) Class.forName(className, false, Fragment.class.getClassLoader())
                        .getConstructor().newInstance();
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException("Unable to instantiate fragment " + className, e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }
}
