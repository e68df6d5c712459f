/*
 * Base fragment that attaches a Hilt component to FrameListFragment and wraps its context. The
 * component manager is created lazily and only once. The wrapped context is built on the first
 * initContext call, which also reads the get-context flag. Both onAttach overloads inject the
 * fragment, and the injected flag limits that to a single run; onAttach(Activity) also rejects
 * re-attachment to a different activity.
 */
package app.frame2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import app.base.BaseFragment;

import java.util.Set;

/**
 * Hilt base for {@link FrameListFragment}: wraps the fragment context and injects the
 * fragment when it is attached.
 *
 * @param <VB> Type of {@link ViewBinding} inflated for the fragment.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {

  /**
   * Set in initContext; when true, getContext keeps returning the wrapper after the base context
   * is gone.
   */
  public boolean disableContextFix;
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // contextWrapper is null on the first attach, so only a later attach is compared with the
    // activity the wrapper was first built for.
    Context context = contextWrapper;
    boolean sameActivity;
    if (context != null) {
      // Unwrap the stored context down to its activity
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      sameActivity = context == activity;
    } else {
      sameActivity = true;
    }
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((FrameListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((FrameListFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater gives the views a context wrapped for this fragment.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Before initContext has run the flag is false, so a missing base context yields null.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      Set<Boolean> flags = EntryPoints.get(super.getContext().getApplicationContext(),
          FragmentGetContextFix.FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
      Preconditions.checkState(flags.size() <= 1,
          "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
      // With no binding of the flag the set is empty and the result is true; a single binding
      // supplies its own value.
      disableContextFix = ! flags.isEmpty() ? flags.iterator().next() : true;
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
