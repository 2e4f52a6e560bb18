/*
 * Remote, poolable view of the component exposing the nargout-style GetLight and SimStart plus
 * dispose.
 */
package dalnebex;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface APIRemote extends Poolable {
    Object[] GetLight(int nargout, Object... rhs) throws RemoteException;

    Object[] SimStart(int nargout, Object... rhs) throws RemoteException;

    void dispose() throws RemoteException;
}
