/*
 * Represents a Bluetooth state as one of four singleton subclasses of an abstract holder. Each
 * subclass exposes one shared INSTANCE, so callers can compare states by reference or by type.
 */
package com.drarotia.launcher.service.system.bluetooth;

/**
 * 蓝牙状态
 */
public abstract class BluetoothStateHolder {
    public static final class Disabled extends BluetoothStateHolder {
        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Opened extends BluetoothStateHolder {
        public static final Opened INSTANCE = new Opened();
    }

    public static final class Connected extends BluetoothStateHolder {
        public static final Connected INSTANCE = new Connected();
    }

    public static final class Disconnected extends BluetoothStateHolder {
        public static final Disconnected INSTANCE = new Disconnected();
    }
}
