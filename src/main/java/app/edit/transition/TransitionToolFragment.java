package app.edit.transition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TransitionAdapter;
import app.base.BaseFragment;
import app.binding.ListPanelBinding;
import app.extension.RunOnIoSuspend;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

/**
 * Tool panel that lists transitions in rvTransition. Its EditVideoViewModel comes from
 * viewModelLazy, which is built with the three providers declared below.
 */
public final class TransitionToolFragment extends BaseFragment<ListPanelBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final p0_2 viewModelLazy;

    /**
     * The only click handling is the TransitionItemClickHandler given to the adapter in
     * setupViews; nothing is registered here.
     */
    @Override
    public final void initClickListeners() {
    }

    @Override
    public final void setupViews() {
        TransitionItemClickHandler clickHandler = new TransitionItemClickHandler(this);
        TransitionAdapter adapter = new TransitionAdapter(clickHandler);
        V();
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        ListPanelBinding binding = (ListPanelBinding) this.binding;
        RecyclerView rv = binding.rvTransition;
        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        // The adapter and layout manager are attached before the loader starts, so its results
        // land in a list that is already bound.
        TransitionListLoader loader = new TransitionListLoader(this, adapter, null);
        df.z_2.t(c0.b_2.a(df.g0_2.b), null, new RunOnIoSuspend(loader, null), 3);
    }

    /**
     * This is resolved through viewModelLazy on every call. Which instance comes back depends on
     * the store and factory providers passed in the constructor.
     */
    public final EditVideoViewModel getViewModel() {
        return (EditVideoViewModel) this.viewModelLazy.a();
    }

    public TransitionToolFragment() {
        super(TransitionToolFragment.TransitionBindingFactory.INSTANCE);
        viewModelLazy = (p0_2) s0_2.b(this, te.u_2.a(EditVideoViewModel.class), new TransitionToolFragment.ActivityStoreProvider(this), new TransitionToolFragment.FragmentStoreProvider(this), new TransitionToolFragment.FragmentFactoryProvider(this));
    }

    /**
     * This provider and the two below keep only the fragment. The lookup runs each time c() is
     * called, not at construction.
     */
    public static final class ActivityStoreProvider extends te.h_2 implements se.a_2 {
        public final Fragment fragment;

        @Override
        public final Object c() {
            return i0.h_2.a(this.fragment, "requireActivity().viewModelStore");
        }

        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class TransitionBindingFactory extends te.g_2 implements se.q_2 {
        public static final TransitionBindingFactory INSTANCE = new TransitionBindingFactory();

        @Override
        public final Object i(Object first, Object second, Object third) {
            LayoutInflater inflater = (LayoutInflater) first;
            ViewGroup parent = (ViewGroup) second;
            boolean attachToParent = (Boolean) third;
            k3.f_2.h(inflater, "p0");
            // The parent is passed with attachToRoot false so layout params come from it. The view
            // is then added once, below, only when requested.
            View view = inflater.inflate(R.layout.fragment_tool_transition, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            RecyclerView rvTransition = (RecyclerView) z9.a_2.f(view, R.id.rvTransition);
            // A layout without rvTransition fails here, with the resource name in the message,
            // instead of producing a binding with a null list.
            if (rvTransition == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvTransition)));
            } else {
                return new ListPanelBinding((ConstraintLayout) view, rvTransition);
            }
        }

        public TransitionBindingFactory() {
            super(ListPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentToolTransitionBinding;");
        }
    }

    public static final class FragmentStoreProvider extends te.h_2 implements se.a_2 {
        public final Fragment fragment;

        @Override
        public final Object c() {
            return this.fragment.U().f0();
        }

        public FragmentStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class FragmentFactoryProvider extends te.h_2 implements se.a_2 {
        public final Fragment fragment;

        @Override
        public final Object c() {
            return a5.x0_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }

        public FragmentFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
