/*
 * Stand-in for the short name under which the app implements support-v4's
 * LoaderManager.LoaderCallbacks: no registry serves this name. a(id, args) is onCreateLoader,
 * a(loader, data) onLoadFinished, a(loader) onLoaderReset; the loaders are
 * android.support.v4.a.e (served Loaders such as android.support.v4.a.d_2).
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.e;
import android.support.v4.content.Loader;

@SuppressWarnings("unchecked")
public interface ag<D> extends LoaderManager.LoaderCallbacks<D> {
    e<D> a(int id, Bundle args);

    void a(e<D> loader, D data);

    void a(e<D> loader);

    @Override
    default Loader<D> onCreateLoader(int id, Bundle args) {
        return (Loader<D>) a(id, args);
    }

    @Override
    default void onLoadFinished(Loader<D> loader, D data) {
        a((e<D>) loader, data);
    }

    @Override
    default void onLoaderReset(Loader<D> loader) {
        a((e<D>) loader);
    }
}
