package app.delay

import app.collections.SharedEmptyList
import app.lists.ListFactory
import app.route.RouteBlacklist
import app.util.Util
import okhttp3.Address
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.RealCall
import java.net.Proxy
import java.util.ArrayList

/**
 * Builds the proxy list once at construction, between the proxySelectStart and proxySelectEnd
 * events.
 */
class RouteSelector(val address: Address, val routeDatabase: RouteBlacklist, val call: RealCall, val eventListener: EventListener) {
    var proxies: List<Proxy> = SharedEmptyList.instance as List<Proxy>
    val postponedRoutes: ArrayList<Any> = ArrayList()
    var lastProxy: Any = SharedEmptyList.instance
    var nextProxyIndex: Int = 0

    init {
        val url: HttpUrl = address.url()
        val proxy = address.proxy()
        eventListener.proxySelectStart(call, url)
        // An explicit proxy is used alone; a null or empty selector result falls back to NO_PROXY,
        // so proxies is never empty.
        this.proxies = if (proxy != null) {
            ListFactory.singletonOf(proxy)
        } else {
            val proxiesOrNull = address.proxySelector().select(url.uri())
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty())
                Util.toImmutableList(proxiesOrNull)
            else
                Util.immutableListOf(*arrayOf(Proxy.NO_PROXY))
        }
        nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }
}
