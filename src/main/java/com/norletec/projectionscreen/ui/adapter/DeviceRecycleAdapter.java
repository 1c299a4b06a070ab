/*
 * Keeps a RecyclerView list of UPnP devices in step with device-registry callbacks and tracks one
 * chosen device. Added and removed devices reach the list on the main thread, posted through a
 * main-looper Handler when the callback arrives on another thread. Tapping a row stores that
 * device, reports it to the DeviceSelectListener given at construction and rebinds every row so
 * the mark moves. Rows compare themselves against the stored device by UDN string, and
 * getCastDevice hands that device to callers.
 */
package com.norletec.projectionscreen.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.syvorix.cast.dmc.OnDeviceRegistryListener;
import com.norletec.projectionscreen.databinding.VbpsItemDevicesBinding;
import org.jupnp.model.meta.Device;

public class DeviceRecycleAdapter extends BaseRecyclerAdapter<Device<?, ?, ?>> implements OnDeviceRegistryListener {
    /**
     * Null until the first selection; nothing here clears it, so it stays set even after that
     * device is removed from the list.
     */
    private Device<?, ?, ?> mSelectedDevice;
    /**
     * Bound to the main looper so posted list edits run on the UI thread, whatever thread the
     * registry calls from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final DeviceSelectListener mOnItemSelectedListener;

    public DeviceRecycleAdapter(Context context, DeviceSelectListener tmpListener) {
        super(context);
        mOnItemSelectedListener = tmpListener;
    }

    /**
     * Matches by UDN identifier string rather than object identity, so a fresh Device instance for
     * the same unit still shows as selected; a null item or no selection gives false.
     */
    private boolean isSelected(int position) {
        Device<?, ?, ?> tmpDevice = getItem(position);
        if (tmpDevice != null && mSelectedDevice != null) {
            return tmpDevice.getIdentity().getUdn().getIdentifierString().equals(mSelectedDevice.getIdentity().getUdn().getIdentifierString());
        } else {
            return false;
        }
    }

    public Device<?, ?, ?> getCastDevice() {
        return mSelectedDevice;
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        LogUtils.d("onDeviceAdded" + device.getDetails().getFriendlyName());
        // The contains check keeps a device that is reported twice from being listed twice; it
        // runs on the caller's thread before any posting, and again in a posted add.
        if (!getAllDatas().contains(device)) {
            // Adapter changes must happen on the main thread
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!getAllDatas().contains(device)) {
                            addItem(device);
                        }
                    }
                });
            } else {
                addItem(device);
            }
        }
    }

    @Override
    public void onDeviceRemoved(Device<?, ?, ?> device) {
        LogUtils.d("onDeviceRemoved" + device.getDetails().getFriendlyName());
        // Membership is checked on the calling thread; the posted removal does not check again
        // before running.
        if (getAllDatas().contains(device)) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reMoveItem(device);
                    }
                });
            } else {
                reMoveItem(device);
            }
        }
    }


    @Override
    public void onDeviceUpdated(Device<?, ?, ?> device) {
        LogUtils.d("onDeviceUpdated" + device.getDetails().getFriendlyName());
    }

    /**
     * The listener is called without a null check, so the constructor argument must be non-null;
     * it always receives true. The full rebind clears the old row's mark and shows the new one.
     */
    public void setSelectedDevice(Device<?, ?, ?> mSelectedDevice) {
        this.mSelectedDevice = mSelectedDevice;
        mOnItemSelectedListener.onItemSelected(mSelectedDevice,true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        // The guard ignores taps on a holder no longer attached to the adapter; the device passed
        // is the one at the position captured during this bind.
        viewHolder.itemView.setOnClickListener(view -> {
            if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                setSelectedDevice(getItem(position));
            }
        });
        ((DeviceViewHolder) viewHolder).getViewDataBinding().setDevice(getItem(position));
        ((DeviceViewHolder) viewHolder).getViewDataBinding().setIsSelected(isSelected(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(VbpsItemDevicesBinding.inflate(mLayoutInflater, parent, false));
    }

    public interface DeviceSelectListener {
        void onItemSelected(Device<?, ?, ?> device,boolean isSelected);
    }

    class DeviceViewHolder extends BaseViewHolder<VbpsItemDevicesBinding> {

        public DeviceViewHolder(VbpsItemDevicesBinding binding) {
            super(binding);
        }
    }
}
