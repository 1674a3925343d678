/*
 * Holds int identifiers for four XML resources, numbered in name order from backup_rules
 * (2132082688) to xml_login_anim (2132082693).
 */
package com.drarotia.launcher;

public final class R$xml {
    //网络安全配置
    public static final int network_security_config = 2132082690;
    public static final int xml_login_anim = 2132082693;
    public static final int data_extraction_rules = 2132082689;
    public static final int backup_rules = 2132082688;
}
