/*
 * Stand-in for the short name under which the app calls support-v4's FragmentManager: no registry
 * serves this name. It is a FragmentManager that hands every call on to the activity's served one
 * (see android.support.v4.app.k); a() and beginTransaction() begin a transaction that has the
 * short names too, a(listener) adds a back-stack listener, c() pops the back stack.
 */
package android.support.v4.app;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class q extends FragmentManager {
    final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** Same as beginTransaction(). */
    public Transaction a() {
        return beginTransaction();
    }

    /** Same as popBackStack(). */
    public void c() {
        manager.popBackStack();
    }

    /** Same as addOnBackStackChangedListener(listener). */
    public void a(r listener) {
        manager.addOnBackStackChangedListener(listener);
    }

    @Override
    public Transaction beginTransaction() {
        return new Transaction(manager.beginTransaction());
    }

    @Override
    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }

    @Override
    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    @Override
    public void popBackStack() {
        manager.popBackStack();
    }

    @Override
    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    @Override
    public void popBackStack(String name, int flags) {
        manager.popBackStack(name, flags);
    }

    @Override
    public boolean popBackStackImmediate(String name, int flags) {
        return manager.popBackStackImmediate(name, flags);
    }

    @Override
    public void popBackStack(int id, int flags) {
        manager.popBackStack(id, flags);
    }

    @Override
    public boolean popBackStackImmediate(int id, int flags) {
        return manager.popBackStackImmediate(id, flags);
    }

    @Override
    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    @Override
    public BackStackEntry getBackStackEntryAt(int index) {
        return manager.getBackStackEntryAt(index);
    }

    @Override
    public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
        manager.addOnBackStackChangedListener(listener);
    }

    @Override
    public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
        manager.removeOnBackStackChangedListener(listener);
    }

    @Override
    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        manager.putFragment(bundle, key, fragment);
    }

    @Override
    public Fragment getFragment(Bundle bundle, String key) {
        return manager.getFragment(bundle, key);
    }

    @Override
    public Fragment.SavedState saveFragmentInstanceState(Fragment fragment) {
        return manager.saveFragmentInstanceState(fragment);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        manager.dump(prefix, fd, writer, args);
    }

    /**
     * The transaction that a() and beginTransaction() begin: a FragmentTransaction that hands every
     * call on to the served one, with the short names beside the plain ones.
     */
    public static class Transaction extends FragmentTransaction {
        final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Same as add(containerId, fragment). */
        public Transaction a(int containerId, Fragment fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        /** Same as add(containerId, fragment, tag). */
        public Transaction a(int containerId, Fragment fragment, String tag) {
            transaction.add(containerId, fragment, tag);
            return this;
        }

        /** Same as replace(containerId, fragment). */
        public Transaction b(int containerId, Fragment fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        /** Same as hide(fragment). */
        public Transaction b(Fragment fragment) {
            transaction.hide(fragment);
            return this;
        }

        /** Same as show(fragment). */
        public Transaction c(Fragment fragment) {
            transaction.show(fragment);
            return this;
        }

        /** Same as addToBackStack(name). */
        public Transaction a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        /** Same as commit(). */
        public int a() {
            return transaction.commit();
        }

        @Override
        public Transaction add(Fragment fragment, String tag) {
            transaction.add(fragment, tag);
            return this;
        }

        @Override
        public Transaction add(int containerId, Fragment fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        @Override
        public Transaction add(int containerId, Fragment fragment, String tag) {
            transaction.add(containerId, fragment, tag);
            return this;
        }

        @Override
        public Transaction replace(int containerId, Fragment fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        @Override
        public Transaction replace(int containerId, Fragment fragment, String tag) {
            transaction.replace(containerId, fragment, tag);
            return this;
        }

        @Override
        public Transaction remove(Fragment fragment) {
            transaction.remove(fragment);
            return this;
        }

        @Override
        public Transaction hide(Fragment fragment) {
            transaction.hide(fragment);
            return this;
        }

        @Override
        public Transaction show(Fragment fragment) {
            transaction.show(fragment);
            return this;
        }

        @Override
        public Transaction detach(Fragment fragment) {
            transaction.detach(fragment);
            return this;
        }

        @Override
        public Transaction attach(Fragment fragment) {
            transaction.attach(fragment);
            return this;
        }

        @Override
        public boolean isEmpty() {
            return transaction.isEmpty();
        }

        @Override
        public Transaction setCustomAnimations(int enter, int exit) {
            transaction.setCustomAnimations(enter, exit);
            return this;
        }

        @Override
        public Transaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            return this;
        }

        @Override
        public Transaction setTransition(int transit) {
            transaction.setTransition(transit);
            return this;
        }

        @Override
        public Transaction setTransitionStyle(int styleRes) {
            transaction.setTransitionStyle(styleRes);
            return this;
        }

        @Override
        public Transaction addToBackStack(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        @Override
        public boolean isAddToBackStackAllowed() {
            return transaction.isAddToBackStackAllowed();
        }

        @Override
        public Transaction disallowAddToBackStack() {
            transaction.disallowAddToBackStack();
            return this;
        }

        @Override
        public Transaction setBreadCrumbTitle(int res) {
            transaction.setBreadCrumbTitle(res);
            return this;
        }

        @Override
        public Transaction setBreadCrumbTitle(CharSequence text) {
            transaction.setBreadCrumbTitle(text);
            return this;
        }

        @Override
        public Transaction setBreadCrumbShortTitle(int res) {
            transaction.setBreadCrumbShortTitle(res);
            return this;
        }

        @Override
        public Transaction setBreadCrumbShortTitle(CharSequence text) {
            transaction.setBreadCrumbShortTitle(text);
            return this;
        }

        @Override
        public int commit() {
            return transaction.commit();
        }

        @Override
        public int commitAllowingStateLoss() {
            return transaction.commitAllowingStateLoss();
        }
    }
}
