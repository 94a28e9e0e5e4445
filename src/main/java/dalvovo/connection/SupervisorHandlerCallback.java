/*
 * Handles messages on the supervisor's handler; each message carries a key into the supervisor's
 * connection map and is processed under that map's lock. Message 0 unbinds and removes a record
 * once it has no connections left. Message 1 is the bind timeout posted by
 * ServiceConnectionRecord.bindService: if the record is still in state 3, it logs an error with a
 * stack trace and reports a disconnect to every client. Any other what value returns false, so the
 * message counts as unhandled.
 */
package dalvovo.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzo;
import com.google.android.gms.common.internal.zzq;

public final class SupervisorHandlerCallback implements Handler.Callback {
	public final ClientSupervisor supervisor;

	public SupervisorHandlerCallback(ClientSupervisor clientSupervisor, zzq marker) {
		this.supervisor = clientSupervisor;
	}
	@Override
	public final boolean handleMessage(Message msg) {
		  switch(msg.what) {
		  case 0:
		    // Unbind and drop records that no longer have any connections
		    synchronized(ClientSupervisor.getConnectionMap(supervisor)) {
		      zzo key = (zzo)msg.obj;
		      ServiceConnectionRecord serviceConnectionRecord = (ServiceConnectionRecord)ClientSupervisor.getConnectionMap(supervisor).get(key);
		      // A record that regained a connection before this message ran is kept; an empty
		      // record that is not bound is removed without an unbind call.
		      if (serviceConnectionRecord != null && serviceConnectionRecord.hasNoConnections()) {
		        if (serviceConnectionRecord.isBound()) {
		          serviceConnectionRecord.unbindService("GmsClientSupervisor");
		        }

		        ClientSupervisor.getConnectionMap(supervisor).remove(key);
		      }

		      return true;
		    }
		  case 1:
		    // Binding timed out: report the service as disconnected
		    synchronized(ClientSupervisor.getConnectionMap(supervisor)) {
		      zzo key = (zzo)msg.obj;
		      ServiceConnectionRecord connectionRecord = (ServiceConnectionRecord)ClientSupervisor.getConnectionMap(supervisor).get(key);
		      // Only state 3 means the bind callback is still outstanding; records already
		      // connected (1) or idle (2) are left alone, as are keys no longer in the map.
		      if (connectionRecord != null && connectionRecord.getState() == 3) {
		        String timeoutMessage = "Timeout waiting for ServiceConnection callback ";
					Log.e("GmsClientSupervisor", timeoutMessage + key, new Exception());
		        // The name falls back from the record's stored name to key.a(), and then to a
		        // ComponentName built from key.c() with class name "unknown", so the disconnect
		        // always receives a name.
		        ComponentName componentName = connectionRecord.getComponentName();
		        if (componentName == null) {
		          componentName = key.a();
		        }

		        if (componentName == null) {
		          String packageName = key.c();
		          Preconditions.m(packageName);
		          componentName = new ComponentName(packageName, "unknown");
		        }

		        connectionRecord.onServiceDisconnected(componentName);
		      }

		      return true;
		    }
		  default:
		    return false;
		  }
		}
}
