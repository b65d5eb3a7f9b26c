/*
 * Holds a Fragment fixed at construction; FragmentFactory reads it through package-private
 * getFragment.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    Fragment getFragment(){
        return fragment;
    }
}
