/*
 * Reports the active network's type, or -1 when there is none.
 */
package netstate

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    // 无可用网络时返回 -1，否则返回 ConnectivityManager.TYPE_*
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        // A null context gives a null manager and therefore -1.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // A network that exists but is not connected also gives -1.
        return if (info != null && info.isConnected) info.type else -1
    }
}
