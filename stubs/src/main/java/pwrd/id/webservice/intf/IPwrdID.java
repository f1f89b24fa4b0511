/*
 * Stand-in: the ID service's interface, which is not to be had here; only the one member the
 * edupay services call. Served by standin.IdServer.
 */
package pwrd.id.webservice.intf;

public interface IPwrdID {

	long getNewID(String key);
}
