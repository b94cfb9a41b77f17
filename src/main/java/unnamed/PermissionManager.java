package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.major.base.utils.CommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.wifi.permission.PermissionHelper;

import java.util.List;

public class PermissionManager {
    public AlertDialog dialog;

    public static PermissionManager instance;

    public static PermissionManager getInstance() {
        if (null == instance) {
            instance = new PermissionManager();
        }
        return instance;
    }


    public void requestPermissions(@NonNull List<String> mustList, @NonNull List<String> optionList, @NonNull List<String> extraList) {
        if (!PermissionHelper.isEmpty(mustList)) {
            if (!PermissionHelper.isEmpty(optionList) && !PermissionHelper.isEmpty(extraList)) {
                if (optionList.size() > 0) {
                    PermissionHelper.request(optionList);
                } else if (extraList.size() > 0) {
                    PermissionHelper.request(extraList);
                }
            } else {
                if (optionList.size() > 0) {
                    PermissionHelper.request(optionList);
                }
                if (extraList.size() > 0) {
                    PermissionHelper.request(extraList);
                }
            }
        }
    }

    public PermissionRequestBuilder newBuilder(String... permissions) {
        return new PermissionRequestBuilder().permissions(permissions);
    }

    public void showPermissionDialog(Callback2 callback, long ms, String... permissions) {
        if(!CommonApp.getInstance().isLoggedIn() || PermissionHelper.isPermanentlyDenied()){
            callback.onGranted();
            return;
        }

        if(PermissionHelper.shouldShowTip(PermissionHelper.PermissionType.LOCATION, ms)){
            callback.onDenied();
            ToastUtil.show(CommonApp.getInstance().getContext(), StringDecoder.decode(""));
            return;
        }

        for(String permission : permissions){
            if(PermissionHelper.isDeniedWithin(permission,ms)){
                callback.onDenied();
                ToastUtil.show(CommonApp.getInstance().getContext(), StringDecoder.decode(""));
                return;
            }
        }

        final Activity topActivity = ActivityUtils.getTopActivity();
        // Don't open another prompt while one is still showing
        if(dialog != null && dialog.isShowing()){
            return;
        }

        dialog = new AlertDialog.Builder(topActivity)
                .setCancelable(false)
                .setMessage(StringDecoder.decode(""))
                .setPositiveButton(StringDecoder.decode(""), (dialog,which) -> {
                    callback.onAgree();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(StringDecoder.decode(""), (dialog,which) -> {
                    PermissionHelper.openAppSettings();
                    callback.onDenied();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .create();
        dialog.show();
    }

    public interface Callback2 {
        void onAgree();
        void onDenied();
        void onGranted();
    }
}
