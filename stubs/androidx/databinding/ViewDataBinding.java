// Stand-in for AndroidX data binding's ViewDataBinding (androidx.databinding:databinding-runtime is
// not served): the base class that generated bindings extend, with the constructor they call.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    /**
     * Keeps none of its arguments, unlike the library, whose constructor keeps the root view.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }
}
