/*
 * Holds the dashboard card's views as final fields, so a binding never points at other views after
 * it is built. MainScreenLoader.run writes Build values into device, deviceModel and processor,
 * and hands memory and storageCapacity to MemoryView and StorageVariantView to fill.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dashboard card: the device, its memory and storage size.
 */
public final class DashboardBinding {
    public final ImageView icon;
    public final ImageView deviceIcon;
    public final TextView batteryCapacity;
    public final TextView device;
    public final TextView deviceModel;
    public final TextView graphic;
    public final TextView memory;
    public final TextView powerProfile;
    public final TextView processor;
    public final TextView storageCapacity;

    /**
     * Stores each view exactly as passed, with no null check. A missing view only fails later,
     * when a caller uses that field.
     */
    public DashboardBinding(ImageView icon, ImageView deviceIcon, TextView batteryCapacity, TextView device,
            TextView deviceModel, TextView graphic, TextView memory, TextView powerProfile, TextView processor,
            TextView storageCapacity) {
        this.icon = icon;
        this.deviceIcon = deviceIcon;
        this.batteryCapacity = batteryCapacity;
        this.device = device;
        this.deviceModel = deviceModel;
        this.graphic = graphic;
        this.memory = memory;
        this.powerProfile = powerProfile;
        this.processor = processor;
        this.storageCapacity = storageCapacity;
    }
}
