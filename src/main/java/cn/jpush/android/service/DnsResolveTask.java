/*
 * Resolves a host name on a background thread and leaves the answer in PushService fields. Type 0
 * stores every address and sets the resolved flag, while type 1 stores a single address without
 * touching the flag. The constructor clears all three fields first, so until the task ends readers
 * see null and false, and an unknown host leaves them that way.
 */
package cn.jpush.android.service;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;

final  class DnsResolveTask extends AsyncTask {
    final PushService service;
    String host = "";
    int type = 0;

    public DnsResolveTask(PushService service, String host, int type) {
        this.service = service;
        this.host = host;
        this.type = type;
        service.resolvedAddresses = null;
        service.addressesResolved = false;
        service.resolvedAddress = null;
    }

    private Void resolveHost() {
        try {
            service.addressesResolved = false;
            if (type == 0) {
                service.resolvedAddresses = InetAddress.getAllByName(host);
                if (service.resolvedAddresses != null) {
                    service.addressesResolved = true;
                }
            } else if (1 == type) {
                service.resolvedAddress = InetAddress.getByName(host);
            }
        } catch (UnknownHostException e) {
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return resolveHost();
    }
}
