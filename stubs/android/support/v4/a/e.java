/*
 * Stand-in for the short name under which the app names support-v4's Loader
 * (android.support.v4.content.Loader): no registry serves this name. The loaders the app makes
 * (android.support.v4.a.d_2) are served Loaders that carry this name too.
 */
package android.support.v4.a;

public interface e<D> {
}
