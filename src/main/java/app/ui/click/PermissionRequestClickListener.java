/*
 * Asks at runtime for the camera and storage permission groups before opening the camera. The
 * fragment's photoDialog is hidden on both outcomes: on denial it is only hidden, and on grant the
 * camera is opened first and the dialog hidden after.
 */
package app.ui.click;

import android.view.View;

import com.ixleto.preread.fragment.CompanyCertificationFragment;

import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final CompanyCertificationFragment fragment;

    public PermissionRequestClickListener(CompanyCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final RuntimeOption requester = com.yanzhenjie.permission.AndPermission.with(this.fragment.hostContext).runtime();
        String[][] permissionGroups = {Permission.Group.CAMERA, Permission.Group.STORAGE};

        // Both callbacks run when the request finishes after start(), not during onClick, and
        // reach the fragment through this listener's field.
        requester.permission(permissionGroups).onDenied(new com.yanzhenjie.permission.Action<java.util.List<String>>() {
            @Override
            public void onAction(java.util.List<String> data) {
                fragment.photoDialog.hide();
            }
        }).onGranted(new com.yanzhenjie.permission.Action<java.util.List<String>>() {
            @Override
            public void onAction(java.util.List<String> data) {
                fragment.openCameraForImage();
                fragment.photoDialog.hide();
            }
        }).start();
    }
}
