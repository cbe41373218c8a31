/*
 * Client-side proxy for the remote requestor: terminate sends operation 0 with the shared
 * interface hash over the remote reference and rethrows the declared exceptions unchanged.
 */
package informix.multitier.neweraproxyfactory;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class NewEraProxyRequestorImpl_Stub extends RemoteStub implements NewEraProxyRequestor, Remote
{
    private static Operation [] operations =
    {
        new Operation("void terminate()")
    };
    
    private static final long interfaceHash = 5894732565787598137L;

    public NewEraProxyRequestorImpl_Stub() {
        super();
    }

    public NewEraProxyRequestorImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    // from interface informix.multitier.neweraproxyfactory.NewEraProxyRequestor

    public void terminate()
        throws NewEraAppServerException, NewEraProxyServerException, RemoteException
    {
        int opnum = 0;
        // The hash must equal the one checked in NewEraProxyRequestorImpl_Skel, which otherwise
        // throws SkeletonMismatchException.
        RemoteCall call = ref.newCall(this, operations, opnum, interfaceHash);
        try {
                ref.invoke(call);
        }
        catch (NewEraAppServerException e) { throw e; }
        catch (NewEraProxyServerException e) { throw e; }
        catch (RemoteException e) { throw e; }
        catch (Exception e) { throw new UnexpectedException("Unexpected exception", e); }
        // Reached only when invoke returns normally; done lets the reference clean up the call.
        ref.done(call);
    }

}
