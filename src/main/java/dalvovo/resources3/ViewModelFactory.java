/*
 * Singleton factory that converts the requested model class to a Java Class and constructs it
 * reflectively; the extras argument is ignored.
 */
package dalvovo.resources3;

import androidx.lifecycle.x;

import dalvovo.Sh.ClassMapper;
import dalvovo.bi.ModelClass;
import dalvovo.tagging.BaseViewModel;
import dalvovo.j1.CreationExtras;

public final class ViewModelFactory implements x.c {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public <T extends BaseViewModel> T a(ModelClass<T> modelClass, CreationExtras extras) {
        // Reflective failures surface as the RuntimeExceptions raised by ReflectiveInstantiator.
        return ReflectiveInstantiator.INSTANCE.createInstance(ClassMapper.toJavaClass(modelClass));
    }
}
