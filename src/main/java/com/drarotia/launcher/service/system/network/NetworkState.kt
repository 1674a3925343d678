/*
 * Value pair of a connection type and signal level, with equality, hash and text spelled out by
 * hand over just those two fields.
 */
package com.drarotia.launcher.service.system.network

import androidx.annotation.Keep
import com.blankj.utilcode.util.NetworkUtils

@Keep
data class NetworkState(val type: NetworkUtils.NetworkType, val level: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false
        if (type != other.type) return false
        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: with equal types, levels 2 and 3 give hashes one apart.
        return 31 * type.hashCode() + level
    }

    override fun toString(): String {
        return "NetworkState(type=$type, level=$level)"
    }
}
