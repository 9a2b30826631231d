// Stand-in for androidx.lifecycle:lifecycle-viewmodel (an AAR not on Maven Central): ViewModelProvider,
// which returns the ViewModel of a class kept in a store, creating it with a Factory the first time;
// AndroidViewModelFactory builds a ViewModel through its (Application) or no-argument constructor.
package androidx.lifecycle;

import android.app.Application;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.lang.reflect.Constructor;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        default <T extends ViewModel> T create(Class<T> modelClass) {
            throw new UnsupportedOperationException("Factory.create(Class) is not implemented");
        }

        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }

    private final ViewModelStore store;
    private final Factory factory;
    private final CreationExtras extras;

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this(store, factory, CreationExtras.Empty.INSTANCE);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Keyed by getName(); the library uses the canonical name and rejects local and anonymous
        // classes.
        return get(DEFAULT_KEY + ":" + modelClass.getName(), modelClass);
    }

    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) return modelClass.cast(existing);
        T created = factory.create(modelClass, extras);
        store.put(key, created);
        return created;
    }

    public static class AndroidViewModelFactory implements Factory {
        public static final CreationExtras.Key<Application> APPLICATION_KEY = new CreationExtras.Key<Application>() {
        };

        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            Application app = application != null ? application : extras.get(APPLICATION_KEY);
            try {
                for (Constructor<?> c : modelClass.getConstructors()) {
                    Class<?>[] params = c.getParameterTypes();
                    // Used for any class with a public constructor taking an Application or a
                    // supertype; the library does this only for AndroidViewModel subclasses.
                    if (params.length == 1 && params[0].isAssignableFrom(Application.class) && app != null) {
                        return modelClass.cast(c.newInstance(app));
                    }
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
