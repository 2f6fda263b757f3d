// Stand-in for the data binding runtime's ViewDataBinding, which is not served: the base of the
// hand-written binding classes.
package androidx.databinding;

/**
 * Empty here; the library's ViewDataBinding holds the root view and offers getRoot().
 */
public abstract class ViewDataBinding {
}
