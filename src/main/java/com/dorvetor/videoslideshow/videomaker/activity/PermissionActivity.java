/*
 * Shows a permission screen whose button requests media read access chosen by API level. setupUi
 * copies the FROM_SPLASH extra into fromSplash, and setupToolbar binds the button to build and
 * start a PermissionRequest. The result goes to permissionListener, created along with the
 * activity, so it exists before any click. A grant leads to HomeActivity when fromSplash is true
 * and otherwise closes this screen. A denial does nothing, so the user stays here.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import app.binding.LabelBinding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.media.ViewExtensions;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;

import app.extension.ActivityNavigator;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import permission.dialog.PermissionListener;

import permission.PermissionRequest;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class PermissionActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Set in setupUi and false when the extra is absent. It decides whether a grant opens
     * HomeActivity or just finishes.
     */
    public boolean fromSplash;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // missingId is moved forward before each lookup, so the exception names the first view
        // that is absent. For example, if ivImage is missing, the message ends with ivImage's
        // resource name.
        int missingId = R.id.btnGetPermission;
        TextView btnGetPermission = (TextView) ViewBindings.findChildViewById(view, R.id.btnGetPermission);
        if (btnGetPermission != null) {
            missingId = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
                missingId = R.id.guideline3;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline3) != null) {
                    missingId = R.id.ivImage;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivImage) != null) {
                        missingId = R.id.tv1;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                            missingId = R.id.tv2;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                                // Only the button is kept in the binding. The guidelines, image
                                // and texts just have to exist.
                                return new LabelBinding((ConstraintLayout) view, btnGetPermission);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupUi() {
        this.fromSplash = getIntent().getBooleanExtra("FROM_SPLASH", false);
    }

    @Override
    public final void setupToolbar() {
        // binding must already be set, otherwise checkNotNull throws a NullPointerException.
        ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        TextView btnGetPermission = ((LabelBinding) currentBinding).label;
        Intrinsics.checkNotNullExpressionValue(btnGetPermission, "binding.btnGetPermission");
        final class RequestPermissions extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                PermissionActivity activity = PermissionActivity.this;
                int requestCode = PermissionActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // The builder's fields are assigned directly. The listener it receives is the
                // activity's permissionListener field, which is already initialized.
                PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder();
                builder.listener = activity.permissionListener;
                builder.denyMessage = activity.getString(R.string.need_permission);
                // On API 33 and above, storage access is split into separate media permissions, so
                // both images and video are requested there. Older versions request
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    builder.permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                } else {
                    PermissionRequest.builder();
                    builder.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                }

                // Starts the request. The grant or denial arrives later on permissionListener, not
                // through a return value.
                builder.startRequest();
                return Unit.INSTANCE;
            }

            public RequestPermissions() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(btnGetPermission, new RequestPermissions());
    }


    /**
     * As a field initializer, this runs during construction, so the click handler always finds a
     * listener.
     */
    public final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public final void onPermissionGranted() {
            PermissionActivity activity = PermissionActivity.this;
            // Opened from splash, a grant moves on to the home screen. Otherwise the activity just
            // closes and returns to whatever launched it.
            if (activity.fromSplash) {
                ActivityNavigator.navigateToScreen(activity, new HomeActivity());
            } else {
                activity.finish();
            }

        }

        @Override
        public final void onPermissionDenied(List<String> deniedPermissions) {
            // The list is only null-checked, and no further action is taken on denial.
            Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        }
    };
}
