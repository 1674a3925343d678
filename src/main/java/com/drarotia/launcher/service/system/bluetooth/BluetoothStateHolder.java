package com.drarotia.launcher.service.system.bluetooth;

/**
 * 蓝牙状态
 */
public abstract class BluetoothStateHolder {
    /**
     * Each state holds no data and has one shared INSTANCE, so states can be compared by
     * reference.
     */
    public static final class StateOne extends BluetoothStateHolder {
        public static final StateOne INSTANCE = new StateOne();
    }

    public static final class StateTwo extends BluetoothStateHolder {
        public static final StateTwo INSTANCE = new StateTwo();
    }

    public static final class StateThree extends BluetoothStateHolder {
        public static final StateThree INSTANCE = new StateThree();
    }

    public static final class StateFour extends BluetoothStateHolder {
        public static final StateFour INSTANCE = new StateFour();
    }
}
