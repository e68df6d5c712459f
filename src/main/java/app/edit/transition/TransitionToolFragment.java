/*
 * Shows the transitions panel. The constructor sets up a lazy EditVideoViewModel from the
 * activity's ViewModelStore, so the fragment shares that model with other users of the same
 * activity. setupViews attaches a horizontal TransitionAdapter to the panel's RecyclerView and
 * then starts TransitionListLoader on the IO dispatcher in the view lifecycle's scope. The nested
 * TransitionBindingFactory inflates the layout and builds the binding that BaseFragment receives.
 * The three nested providers each keep the fragment and look up the activity's store, creation
 * extras and factory only when invoked.
 */
package app.edit.transition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TransitionAdapter;
import app.base.BaseFragment;
import app.binding.ListPanelBinding;
import app.extension.RunOnIoSuspend;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TransitionToolFragment extends BaseFragment<ListPanelBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelLazy;

    /**
     * Empty on purpose: clicks go through the adapter's handler set in setupViews.
     */
    @Override
    public final void initClickListeners() {
    }

    @Override
    public final void setupViews() {
        // The handler gets this fragment, so clicks can reach getViewModel.
        TransitionItemClickHandler clickHandler = new TransitionItemClickHandler(this);
        TransitionAdapter adapter = new TransitionAdapter(clickHandler);
        Context context = requireContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        // The binding exists only while the view does, so this must run after the view is created.
        ListPanelBinding binding = (ListPanelBinding) this.getBinding();
        RecyclerView rv = binding.recyclerView;
        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        // The loader is built after the adapter is attached, so loaded items go into the adapter
        // already shown.
        TransitionListLoader loader = new TransitionListLoader(this, adapter);
        // The view lifecycle scope cancels the load when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RunOnIoSuspend(loader, null));
    }

    public final EditVideoViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers; later calls
        // return the same instance.
        return (EditVideoViewModel) this.viewModelLazy.getValue();
    }

    public TransitionToolFragment() {
        super(TransitionToolFragment.TransitionBindingFactory.INSTANCE);
        // createViewModelLazy takes the store, then the creation extras, then the factory, so each
        // provider's position here decides its role, whatever its name.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class), new TransitionToolFragment.ActivityStoreProvider(this), new TransitionToolFragment.FragmentStoreProvider(this), new TransitionToolFragment.FragmentFactoryProvider(this));
    }

    /**
     * This provider and the two below keep only the fragment. The lookup runs each time invoke() is
     * called, not at construction.
     */
    public static final class ActivityStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            // requireActivity throws if the fragment is not attached when the value is first
            // needed.
            return this.fragment.requireActivity().getViewModelStore();
        }

        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Passed to BaseFragment as the inflater of the binding; one shared instance is used.
     */
    public static final class TransitionBindingFactory extends FunctionReferenceImpl implements Function3 {
        public static final TransitionBindingFactory INSTANCE = new TransitionBindingFactory();

        @Override
        public final Object invoke(Object first, Object second, Object third) {
            LayoutInflater inflater = (LayoutInflater) first;
            ViewGroup parent = (ViewGroup) second;
            boolean attachToParent = (Boolean) third;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // Inflates with attach set to false and adds the view by hand only when asked, so the
            // view is never added twice.
            View view = inflater.inflate(R.layout.fragment_tool_transition, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            RecyclerView rvTransition = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTransition);
            // Fails fast with the resource name of the missing view, rather than building a
            // binding with a null list.
            if (rvTransition == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvTransition)));
            } else {
                return new ListPanelBinding((ConstraintLayout) view, rvTransition);
            }
        }

        public TransitionBindingFactory() {
            // The arguments describe a three-argument function reference for reflection; they do
            // not change what invoke does.
            super(3, ListPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentToolTransitionBinding;", 0);
        }
    }

    public static final class FragmentStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            // Returns the activity's default creation extras; this is the second provider passed
            // to createViewModelLazy.
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        public FragmentStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class FragmentFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            // Returns the activity's default factory, used when the view model is created for the
            // first time.
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public FragmentFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
