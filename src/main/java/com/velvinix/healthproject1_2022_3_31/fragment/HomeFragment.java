/*
 * An empty fragment that MainActivity shows as its Home tab.
 */
package com.velvinix.healthproject1_2022_3_31.fragment;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
}
