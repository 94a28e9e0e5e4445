/*
 * Tracks one service binding under a single key, shared by many client ServiceConnections, and
 * forwards each connect and disconnect callback to every registered target. The state moves
 * between 2 (idle), 3 (bindService waiting for a callback) and 1 (connected). After a successful
 * bind call, bindService posts handler message 1 for the key after the supervisor's bind timeout.
 * The connect and disconnect callbacks cancel that message while holding the lock on the
 * supervisor's connection map. SupervisorHandlerCallback reads these records under the same lock
 * to time out binds and to drop records whose connections are gone.
 */
package dalvovo.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzo;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ServiceConnectionRecord implements ServiceConnection, zzt {
	  public final zzo key;
	  public final ClientSupervisor supervisor;
	  /**
	   * Maps each client connection to the target that receives the forwarded callbacks; only the
	   * values are notified, while the keys are used for lookup and removal.
	   */
	  public final Map connections;
	  /**
	   * 2 after construction, unbind, failed bind or disconnect; 3 while bindService awaits a
	   * callback; 1 once onServiceConnected has notified every target. The timeout handler acts
	   * only on 3.
	   */
	  public int state;
	  public boolean bound;
	  public IBinder binder;
	  public ComponentName componentName;

	  public ServiceConnectionRecord(ClientSupervisor clientSupervisor, zzo key) {
		  this.supervisor = clientSupervisor;
		  this.key = key;
		  this.connections = new HashMap();
		  state = 2;
		}
	  public final int getState() {
		    return this.state;
		  }

		  public final ComponentName getComponentName() {
		    return this.componentName;
		  }

		  public final IBinder getBinder() {
		    return this.binder;
		  }

		  /**
		   * The tag is ignored, and adding the same connection again replaces its target.
		   */
		  public final void addConnection(ServiceConnection connection, ServiceConnection target, String tag) {
		    this.connections.put(connection, target);
		  }

		  public final void bindService(String s, Executor ex) {
		    this.state = 3;
		    // The current VM policy is saved first so the finally block can restore it whether the
		    // bind call succeeds, fails or throws.
		    StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
		    // When PlatformVersion.m() is true, unsafe intent launches are permitted, but only for
		    // the span of the bind call.
		    if (PlatformVersion.m()) {
		      StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder(vmPolicy)).permitUnsafeIntentLaunch().build());
		    }

		    try {
		      // The boolean result of the tracker's d() call decides both the bound flag and which
		      // branch runs below.
		      this.bound = ClientSupervisor.getConnectionTracker(supervisor).d(ClientSupervisor.getContext(this.supervisor), s, this.key.b(ClientSupervisor.getContext(this.supervisor)), this, 4225, ex);
		      if (this.bound) {
		        // Message 1 carrying the key fires after the timeout unless a connect or
		        // disconnect callback removes it first; if the state is still 3 when it runs, the
		        // handler reports a disconnect.
		        Message msg = ClientSupervisor.getHandler(supervisor).obtainMessage(1, this.key);
		        ClientSupervisor.getHandler(supervisor).sendMessageDelayed(msg, ClientSupervisor.getBindTimeoutMillis(supervisor));
		      } else {
		        // A failed bind returns the record to state 2 and passes it to the tracker's c();
		        // an IllegalArgumentException thrown there is ignored.
		        state = 2;

	              try {
	                ClientSupervisor.getConnectionTracker(supervisor).c(ClientSupervisor.getContext(supervisor), this);
	              } catch (IllegalArgumentException illegalArgumentException) {
	              }
	            

		        }
		    }finally{
		            StrictMode.setVmPolicy(vmPolicy);
		          }
		     
		  }

		    public final void removeConnection(ServiceConnection connection, String tag) {
		    this.connections.remove(connection);
		  }

		  /**
		   * Cancels any pending timeout message before calling the tracker's c(), then marks the
		   * record unbound and idle; registered connections stay in the map.
		   */
		  public final void unbindService(String s) {
		    ClientSupervisor.getHandler(this.supervisor).removeMessages(1, this.key);
		    ClientSupervisor.getConnectionTracker(this.supervisor).c(ClientSupervisor.getContext(this.supervisor), this);
		    this.bound = false;
		    this.state = 2;
		  }

		  public final boolean containsConnection(ServiceConnection connection) {
		    return this.connections.containsKey(connection);
		  }

		  public final boolean hasNoConnections() {
		    return this.connections.isEmpty();
		  }

		  @Override
		  public final void onServiceConnected(ComponentName name, IBinder service) {
		        // SupervisorHandlerCallback takes the same lock, so its cleanup and timeout checks
		        // cannot run partway through this fan-out.
		        synchronized(ClientSupervisor.getConnectionMap(this.supervisor)) {
		          ClientSupervisor.getHandler(this.supervisor).removeMessages(1, this.key);
		          this.binder = service;
		          this.componentName = name;
		          Iterator iterator = this.connections.values().iterator();

		          while(iterator.hasNext()) {
		            ServiceConnection connection = (ServiceConnection)iterator.next();
		            connection.onServiceConnected(name, service);
		          }

		          // The state becomes 1 only after every target has been notified, and the timeout
		          // message was already removed above.
		          this.state = 1;
		        }
		    }

		    @Override
		    public final void onServiceDisconnected(ComponentName name) {
		    synchronized(ClientSupervisor.getConnectionMap(this.supervisor)) {
		          ClientSupervisor.getHandler(this.supervisor).removeMessages(1, this.key);
		          // The binder is cleared but the name is stored, so getComponentName afterwards
		          // returns the name from this disconnect.
		          this.binder = null;
		          this.componentName = name;
		          Iterator iterator = this.connections.values().iterator();

		          while(iterator.hasNext()) {
		            ServiceConnection connection = (ServiceConnection)iterator.next();
		            connection.onServiceDisconnected(name);
		          }

		          this.state = 2;
		        }
		  }

		  public final boolean isBound() {
		    return this.bound;
		  }

		  @Override
		  public final void onBindingDied(ComponentName name) {
		    // A dead binding is handled as a plain disconnect, which leaves the bound flag
		    // unchanged.
		    this.onServiceDisconnected(name);
		  }
}
