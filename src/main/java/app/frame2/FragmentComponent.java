package app.frame2;

/** Injects the dependencies of {@link FrameListFragment}. */
public interface FragmentComponent {
    /**
     * Called once per fragment instance from HiltBaseFragment.onAttach.
     */
    void inject(FrameListFragment fragment);
}
