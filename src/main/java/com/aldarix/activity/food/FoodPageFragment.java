/*
 * Fragment that inflates the food_page layout into its container with attachToRoot false, because
 * the fragment manager attaches the returned view itself.
 */
package com.aldarix.activity.food;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldarix.R;

public class FoodPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.food_page, viewGroup, false);
    }
}
