// Stand-in for AndroidX data binding's ViewDataBinding (androidx.databinding:databinding-runtime is
// not served): the base class that generated bindings extend.
package androidx.databinding;

public abstract class ViewDataBinding {
}
