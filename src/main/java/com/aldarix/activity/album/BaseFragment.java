/*
 * Empty support-library Fragment base that PhotoPickFragment extends.
 */
package com.aldarix.activity.album;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
