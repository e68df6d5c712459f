/*
 * Ties each fragment's binding to the lifetime of its view: onCreateView stores the inflated
 * binding, onViewCreated runs the hook chain, and onDestroyView runs the release hooks before
 * clearing the field. Subclasses override only the hooks they use; the others do nothing.
 * getSafeBinding fails fast outside that window, while getBinding and get_binding return null
 * there.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Base of the app's fragments: inflates the view binding through the given inflate function and
 * runs the setup steps once the view exists. The fragments name their steps in several ways; each
 * name is an empty step here, run in the order data, views, listeners, observers.
 *
 * @param <VB> Type of {@link ViewBinding} inflated for the fragment.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Called as (inflater, container, attachToParent); onCreateView always passes false, because
     * the fragment manager attaches the returned root itself.
     */
    public final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater;
    /** Set from onCreateView until onDestroyView, null otherwise. */
    public VB binding;

    /**
     * Kept for the fragment's whole life, so each new onCreateView after an onDestroyView builds a
     * fresh binding from the same function.
     */
    public BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    public final VB getBinding() {
        return this.binding;
    }

    /**
     * Reads the same field as getBinding and may likewise return null before onCreateView or after
     * onDestroyView.
     */
    public final VB get_binding() {
        return this.binding;
    }

    /**
     * Turns an access outside the view's lifetime into an IllegalStateException at the call site
     * instead of a NullPointerException somewhere later.
     */
    public final VB getSafeBinding() {
        VB current = this.binding;
        if (current == null) {
            throw new IllegalStateException("Binding is only valid between onCreateView and onDestroyView");
        }
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with false gives the root the parent's layout params without
        // adding it to the parent twice.
        this.binding = this.bindingInflater.invoke(inflater, container, Boolean.FALSE);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The platform callback runs first, then the app's hook chain through the one-argument
        // overload.
        onViewCreated(view);
    }

    /**
     * Runs the hooks in a fixed sequence: data loading, then views, pickers, adapters and the
     * frame list, then buttons, then the listener hooks, then observers. A subclass that overrides
     * this method replaces the whole sequence unless it calls super.
     */
    public void onViewCreated(View view) {
        setupData();
        initData();
        collectRatioViews();
        populateIndices();
        loadMenuAndTemplates();
        initView();
        initViews();
        setupViews();
        setupContent();
        initEditor();
        setupPickers();
        setupAdapter();
        setupRecyclerView();
        loadFrameList();
        setupRetryButton();
        setupGoToSettingButton();
        setupApplyButton();
        bindListeners();
        bindClickListeners();
        initClickListeners();
        setupClickListeners();
        setupListeners();
        initListener();
        initListeners();
        initAction();
        // This no-argument onViewCreated is only one more empty hook in the chain, separate from
        // the two overloads above.
        onViewCreated();
        observeViewModel();
        observerViewModel();
        initObserver();
        // Runs last, so selection is drawn after adapters, listeners and observers are already in
        // place.
        refreshSelection();
    }

    @Override
    public void onDestroyView() {
        // The release hooks run while binding is still set, so they can still reach the views.
        releaseResources();
        onViewDestroyed();
        super.onDestroyView();
        // Cleared after super so that the fragment does not hold the destroyed view tree through
        // its binding.
        this.binding = null;
    }

    public void setupData() {
    }

    public void initData() {
    }

    public void collectRatioViews() {
    }

    public void populateIndices() {
    }

    public void loadMenuAndTemplates() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void initEditor() {
    }

    public void setupPickers() {
    }

    public void setupAdapter() {
    }

    public void setupRecyclerView() {
    }

    public void loadFrameList() {
    }

    public void setupRetryButton() {
    }

    public void setupGoToSettingButton() {
    }

    public void setupApplyButton() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void initClickListeners() {
    }

    public void setupClickListeners() {
    }

    public void setupListeners() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void initAction() {
    }

    public void onViewCreated() {
    }

    public void observeViewModel() {
    }

    public void observerViewModel() {
    }

    public void initObserver() {
    }

    public void refreshSelection() {
    }

    public void releaseResources() {
    }

    public void onViewDestroyed() {
    }
}
