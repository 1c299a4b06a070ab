package com.syvorix.cast.dmr.control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jupnp.model.types.UnsignedIntegerFourBytes;

/**
 * Holds {@link TransportService} and {@link VolumeControl} instances keyed by their instance id.
 */
public final class TypedRegistry {

  // Cached key arrays, cleared whenever the matching map changes
  private UnsignedIntegerFourBytes[] handlerKeys = null;
  private final Map<UnsignedIntegerFourBytes, TransportService> objectMap = new LinkedHashMap<>();
  private UnsignedIntegerFourBytes[] objectKeys = null;
  private final Map<UnsignedIntegerFourBytes, VolumeControl> handlerMap = new LinkedHashMap<>();

  /**
   * @return the instance ids of the registered {@link VolumeControl} handlers
   */
  public UnsignedIntegerFourBytes[] getHandlerKeys() {
    // The cached array is rebuilt only after register() clears it, so callers get the same array
    // instance until the next registration.
    if (handlerKeys == null) {
      handlerKeys = new UnsignedIntegerFourBytes[objectMap.size()];
      // The array follows the LinkedHashMap order, which is the order in which ids were first
      // registered.
      handlerKeys = handlerMap.keySet().toArray(new UnsignedIntegerFourBytes[0]);
    }
    return handlerKeys;
  }

  /**
   * Registers a {@link TransportService} or {@link VolumeControl} under its instance id.
   */
  public void register(@NonNull InstanceAware instanceAware) {
    // An instance of any other InstanceAware type is silently ignored, and neither cache is
    // cleared.
    if (instanceAware instanceof TransportService) {
      // Registering a second object under an existing id replaces the first but keeps the id's
      // original position in the key order.
      objectMap.put(instanceAware.getInstanceId(), (TransportService) instanceAware);
      // Clearing the cache forces getObjectKeys() to rebuild its array so it includes the new id.
      objectKeys = null;
    }
    else if (instanceAware instanceof VolumeControl) {
      handlerMap.put(instanceAware.getInstanceId(), (VolumeControl) instanceAware);
      // Without this reset, getHandlerKeys() would keep returning an array that lacks the new id.
      handlerKeys = null;
    }
  }

  /**
   * Get a {@link VolumeControl} handler
   *
   * <p>Typed via {@link UnsignedIntegerFourBytes}.
   *
   * @param instanceId the key for which the handler is required
   * @return  the handler that was requested (or <code>null</code>)
   */
  public @Nullable VolumeControl getHandler(UnsignedIntegerFourBytes instanceId) {
    // Returns null both for an unregistered id and for a null id, because a LinkedHashMap accepts
    // null keys.
    return handlerMap.get(instanceId);
  }

  /**
   * @return the instance ids of the registered {@link TransportService} objects
   */
  public UnsignedIntegerFourBytes[] getObjectKeys() {
    if (objectKeys == null) {
      objectKeys = new UnsignedIntegerFourBytes[objectMap.size()];
      objectKeys = objectMap.keySet().toArray(new UnsignedIntegerFourBytes[0]);
    }
    return objectKeys;
  }

  /**
   * Get an object from its key
   *
   * <p>Typed via {@link UnsignedIntegerFourBytes}.
   *
   * @param key the key for which the object is required
   * @return  the object that was requested (or <code>null</code>)
   */
  public @Nullable TransportService getObject(UnsignedIntegerFourBytes key) {
    return objectMap.get(key);
  }
}
