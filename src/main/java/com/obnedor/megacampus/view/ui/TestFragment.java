/*
 * A fragment with no logic that only inflates the fragment_test layout without attaching it to the
 * container.
 */
package com.obnedor.megacampus.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obnedor.megacampus.R;

public class TestFragment extends Fragment {
    /**
     * Android re-creates fragments through an empty public constructor, so this one must stay.
     */
    public TestFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test, container, false);
    }
}
