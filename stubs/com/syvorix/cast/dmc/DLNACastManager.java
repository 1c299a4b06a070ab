// Stands for DLNA-Cast's DLNACastManager (devin1014/DLNA-Cast, not served): the control point, on org.jupnp.
package com.syvorix.cast.dmc;

import android.os.Handler;
import android.os.Looper;

import com.syvorix.cast.core.ICast;
import com.syvorix.cast.dmc.control.ICastInterface;
import com.syvorix.cast.transport.CastUpnpServiceConfiguration;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.ServiceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.Seek;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.SeekMode;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.renderingcontrol.callback.GetVolume;
import org.jupnp.support.renderingcontrol.callback.SetVolume;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds renderers on the network and sends them the AVTransport and RenderingControl actions.
 * The UPnP service starts with the first getInstance(). cast() remembers its device; play,
 * pause, stop, seekTo and setVolume act on that device. Listener results arrive on the main
 * thread, device events on the control point's threads.
 */
public class DLNACastManager {

    private static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    private static DLNACastManager instance;

    private final UpnpService upnpService;
    private final List<OnDeviceRegistryListener> deviceListeners = new CopyOnWriteArrayList<>();
    private final List<ICastInterface.CastEventListener> castListeners = new CopyOnWriteArrayList<>();
    private volatile Device<?, ?, ?> castDevice;

    public static synchronized DLNACastManager getInstance() {
        if (instance == null) {
            instance = new DLNACastManager();
        }
        return instance;
    }

    private DLNACastManager() {
        // The UPnP stack starts here, on the first getInstance(); in the DLNA-Cast library it
        // starts when its Android service is bound through bindCastService.
        upnpService = new UpnpServiceImpl(new CastUpnpServiceConfiguration());
        upnpService.startup();
        upnpService.getRegistry().addListener(new DefaultRegistryListener() {
            @Override
            public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
                if (device.findService(AV_TRANSPORT) != null) {
                    for (OnDeviceRegistryListener listener : deviceListeners) {
                        listener.onDeviceAdded(device);
                    }
                }
            }

            @Override
            public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
                if (device.findService(AV_TRANSPORT) != null) {
                    for (OnDeviceRegistryListener listener : deviceListeners) {
                        listener.onDeviceUpdated(device);
                    }
                }
            }

            @Override
            public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
                if (device.findService(AV_TRANSPORT) != null) {
                    for (OnDeviceRegistryListener listener : deviceListeners) {
                        listener.onDeviceRemoved(device);
                    }
                }
            }
        });
    }

    /**
     * Adds the listener and tells it at once about the renderers already known.
     */
    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        deviceListeners.add(listener);
        for (Device<?, ?, ?> device : upnpService.getRegistry().getDevices(AV_TRANSPORT)) {
            if (device instanceof RemoteDevice) {
                listener.onDeviceAdded(device);
            }
        }
    }

    /**
     * Sends an SSDP search; renderers that answer reach the device listeners.
     */
    public void search() {
        upnpService.getControlPoint().search(new STAllHeader());
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener... listeners) {
        for (ICastInterface.CastEventListener listener : listeners) {
            castListeners.add(listener);
        }
    }

    /**
     * Announces a local device (the media server) on the network.
     */
    public void addMediaServer(LocalDevice device) {
        if (upnpService.getRegistry().getLocalDevice(device.getIdentity().getUdn(), true) == null) {
            upnpService.getRegistry().addDevice(device);
        }
    }

    public void removeMediaServer(LocalDevice device) {
        upnpService.getRegistry().removeDevice(device);
    }

    /**
     * Sets the media URL on the device; the cast listeners hear whether the device accepted it.
     */
    public void cast(Device<?, ?, ?> device, final ICast cast) {
        castDevice = device;
        Service<?, ?> service = device == null ? null : device.findService(AV_TRANSPORT);
        if (service == null) {
            notifyCast(false, "No AVTransport service");
            return;
        }
        upnpService.getControlPoint().execute(new SetAVTransportURI(service, cast.getUri(), createMetadata(cast)) {
            @Override
            public void success(ActionInvocation invocation) {
                notifyCast(true, cast.getUri());
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                notifyCast(false, defaultMsg);
            }
        });
    }

    public void play() {
        Service<?, ?> service = findService(castDevice, AV_TRANSPORT);
        if (service != null) {
            upnpService.getControlPoint().execute(new Play(service) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    public void pause() {
        Service<?, ?> service = findService(castDevice, AV_TRANSPORT);
        if (service != null) {
            upnpService.getControlPoint().execute(new Pause(service) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    public void stop() {
        Service<?, ?> service = findService(castDevice, AV_TRANSPORT);
        if (service != null) {
            upnpService.getControlPoint().execute(new Stop(service) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    public void seekTo(long millSeconds) {
        Service<?, ?> service = findService(castDevice, AV_TRANSPORT);
        if (service != null) {
            upnpService.getControlPoint().execute(new Seek(service, SeekMode.REL_TIME, ModelUtil.toTimeString(millSeconds / 1000)) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    public void setVolume(int volume) {
        Service<?, ?> service = findService(castDevice, RENDERING_CONTROL);
        if (service != null) {
            upnpService.getControlPoint().execute(new SetVolume(service, volume) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    public void getPositionInfo(Device<?, ?, ?> device, final ICastInterface.GetInfoListener<PositionInfo> listener) {
        Service<?, ?> service = findService(device, AV_TRANSPORT);
        if (service == null) {
            post(() -> listener.onGetInfoResult(null, "No AVTransport service"));
            return;
        }
        upnpService.getControlPoint().execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation<?> invocation, PositionInfo positionInfo) {
                post(() -> listener.onGetInfoResult(positionInfo, null));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                post(() -> listener.onGetInfoResult(null, defaultMsg));
            }
        });
    }

    public void getVolumeInfo(Device<?, ?, ?> device, final ICastInterface.GetInfoListener<Integer> listener) {
        Service<?, ?> service = findService(device, RENDERING_CONTROL);
        if (service == null) {
            post(() -> listener.onGetInfoResult(null, "No RenderingControl service"));
            return;
        }
        upnpService.getControlPoint().execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation<?> invocation, int currentVolume) {
                post(() -> listener.onGetInfoResult(currentVolume, null));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                post(() -> listener.onGetInfoResult(null, defaultMsg));
            }
        });
    }

    private static Service<?, ?> findService(Device<?, ?, ?> device, ServiceType type) {
        return device == null ? null : device.findService(type);
    }

    /**
     * DIDL-Lite description of the media: an image item for images, an audio item otherwise.
     */
    private static String createMetadata(ICast cast) {
        boolean image = cast instanceof ICast.ICastImage;
        Res res = new Res(new ProtocolInfo("http-get:*:" + (image ? "image/*" : "audio/*") + ":*"), null, cast.getUri());
        Item item = image
                ? new ImageItem(cast.getId(), "0", cast.getName(), "unknown", res)
                : new AudioItem(cast.getId(), "0", cast.getName(), "unknown", res);
        DIDLContent content = new DIDLContent();
        content.addItem(item);
        try {
            return new DIDLParser().generate(content);
        } catch (Exception e) {
            return "";
        }
    }

    private void notifyCast(boolean success, String message) {
        post(() -> {
            for (ICastInterface.CastEventListener listener : castListeners) {
                if (success) {
                    listener.onSuccess(message);
                } else {
                    listener.onFailed(message);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
