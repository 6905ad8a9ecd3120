package app.loader;

import java.lang.reflect.Method;

/**
 * ClassLoader that defines classes through its parent via reflection and always
 * resolves the LoaderHost class name to the already loaded LoaderHost class.
 */
public final class ReflectiveClassLoader extends ClassLoader {

    /**
     * Requests for this name are answered in loadClass and never reach the parent.
     */
    public static final String hostClassName = LoaderHost.class.getName();

    // parameter types of ClassLoader.defineClass(String, byte[], int, int)
    public static final Class<?>[] defineClassParamTypes = { String.class, byte[].class,
            Integer.TYPE, Integer.TYPE };

    public ReflectiveClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Defines a Class using reflection on the parent classloader.
     * Falling back to local loading if the reflective method fails.
     * 
     * @param name The Name of the Class
     * @param bytes byte[] bytecode to define class with
     * 
     * @return java.lang.Class instance
     */
    public final Class<?> defineClassReflectively(String name, byte[] bytes) {
        try {
            // Defining through the parent makes the class belong to the parent loader. invoke
            // wraps any failure, including a LinkageError, in an Exception, so every failure falls
            // through to local definition.
            final Method m = ClassLoader.class.getDeclaredMethod("defineClass", defineClassParamTypes);
            m.setAccessible(true);
            return (Class<?>) m.invoke(getParent(), name, bytes, 0, bytes.length);
        } catch (Exception e) {
            // fall back to defining the class in this loader
        }
        // Reached only after a failure above. A null bytes array throws here.
        return defineClass(name, bytes, 0, bytes.length);
    }

    @Override
    public final synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Always returns this loader's own LoaderHost, so loaded classes share one LoaderHost
        // class identity with the host.
        if (name.equals(hostClassName))
            return LoaderHost.class;
        return super.loadClass(name, resolve);
    }

}
