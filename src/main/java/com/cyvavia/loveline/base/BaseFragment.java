package com.cyvavia.loveline.base;

import android.support.v4.app.Fragment;

/**
 * Base class of the pages that BaseTabActivity builds.
 */
public class BaseFragment extends Fragment {
}
