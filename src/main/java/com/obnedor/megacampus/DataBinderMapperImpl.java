/*
 * Chooses the Android data binding class for each of seven layouts. A static table maps each
 * layout resource id to a small local constant. getDataBinder switches on that constant, checks
 * the root view's tag against the one expected string, then builds the matching binding.
 * getLayoutId works the other way, from tag string to layout id, and convertBrIdToString turns a
 * numeric binding variable id into its name. collectDependencies returns three more mappers for
 * layouts outside these tables. All tables are filled once when their class loads and are only
 * read after that.
 */
package com.obnedor.megacampus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnedor.megacampus.databinding.FragmentFpStep1BindingImpl;
import com.obnedor.megacampus.databinding.FragmentFpStep2BindingImpl;
import com.obnedor.megacampus.databinding.FragmentLoginBindingImpl;
import com.obnedor.megacampus.databinding.FragmentPinLmsBindingImpl;
import com.obnedor.megacampus.databinding.FragmentProfileOldBindingImpl;
import com.obnedor.megacampus.databinding.FragmentReportProblemBindingImpl;
import com.obnedor.megacampus.databinding.FragmentSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTFPSTEP1 = 1;

  private static final int LAYOUT_FRAGMENTFPSTEP2 = 2;

  private static final int LAYOUT_FRAGMENTLOGIN = 3;

  private static final int LAYOUT_FRAGMENTPINLMS = 4;

  private static final int LAYOUT_FRAGMENTPROFILEOLD = 5;

  private static final int LAYOUT_FRAGMENTREPORTPROBLEM = 6;

  private static final int LAYOUT_FRAGMENTSPLASH = 7;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above. The capacity of 7 matches
   * the seven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_step1, LAYOUT_FRAGMENTFPSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_step2, LAYOUT_FRAGMENTFPSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_lms, LAYOUT_FRAGMENTPINLMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_old, LAYOUT_FRAGMENTPROFILEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_problem, LAYOUT_FRAGMENTREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, so the tag check is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag throws
      // RuntimeException whichever case would have run.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFPSTEP1: {
          // equals is called on the literal, so a tag that is not a String simply fails the match.
          // For example, fragment_login gives constant 3, and a tag of "layout/fragment_login"
          // without the _0 suffix throws IllegalArgumentException instead of returning a binding.
          if ("layout/fragment_fp_step1_0".equals(tag)) {
            return new FragmentFpStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSTEP2: {
          if ("layout/fragment_fp_step2_0".equals(tag)) {
            return new FragmentFpStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINLMS: {
          if ("layout/fragment_pin_lms_0".equals(tag)) {
            return new FragmentPinLmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_lms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOLD: {
          if ("layout/fragment_profile_old_0".equals(tag)) {
            return new FragmentProfileOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTPROBLEM: {
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is not one of the seven in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a known layout id. For every layout id,
    // known or not, this method returns null, so its one visible effect is the exception when that
    // tag is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup loads that class and fills its map. A tag not in the
    // map gives null, which is turned into 0 so that nothing unboxes a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with three new mapper instances on every call. Nothing here caches it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obnedor.megacampus.chat.DataBinderMapperImpl());
    result.add(new com.obnedor.megacampus.testing.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids 0 to 3, with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fr");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * The keys must be the exact tag strings getDataBinder compares against, and the values the
   * R.layout ids in INTERNAL_LAYOUT_ID_LOOKUP. A layout added in one place needs matching entries
   * in this map, that table and the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_fp_step1_0", R.layout.fragment_fp_step1);
      sKeys.put("layout/fragment_fp_step2_0", R.layout.fragment_fp_step2);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_pin_lms_0", R.layout.fragment_pin_lms);
      sKeys.put("layout/fragment_profile_old_0", R.layout.fragment_profile_old);
      sKeys.put("layout/fragment_report_problem_0", R.layout.fragment_report_problem);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
    }
  }
}
