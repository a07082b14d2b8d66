/*
 * Client side of a Binder interface that sends three kinds of request to another process and gets
 * a Bundle back from each. asInterface turns a raw IBinder into an IInAppBillingService: it
 * returns the object itself when the binder lives in this process, and otherwise wraps it in a
 * Proxy. Each Proxy method writes the interface descriptor and its arguments into a request
 * Parcel, calls transact with its own transaction code, then reads an exception header and a
 * presence flag from the reply before decoding the Bundle. When the remote does not handle the
 * code and a default implementation has been set, the call goes to that instead.
 */
package app.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    Bundle requestBundleFour(int apiVersion, String packageName, String type, String param) throws RemoteException;

    Bundle requestBundleWithExtras(int apiVersion, String apiKey, String packageName, Bundle sort) throws RemoteException;

    Bundle requestBundleFive(int apiVersion, String packageName, String productId, String offerCount, String offerIds) throws RemoteException;

    public static abstract class Stub extends Binder implements IInAppBillingService {
        /**
         * Returns whatever is stored in Proxy.sDefaultImpl, which is null until assigned. Every
         * Proxy method checks it as the fallback when transact reports that the code was not
         * handled.
         */
        public static IInAppBillingService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null binder gives null. The descriptor string passed to queryLocalInterface must match
         * the one each Proxy method writes as its interface token, or the receiving side's
         * interface check fails.
         */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            // queryLocalInterface yields a non-null object only for a binder in this process. If
            // it is absent or of another type, calls must cross the process boundary through a
            // Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IInAppBillingService)) {
                return new Proxy(obj);
            }
            return (IInAppBillingService) queryLocalInterface;
        }

        public static class Proxy implements IInAppBillingService {
            /**
             * Shared by all Proxy instances and never assigned in this class, so it stays null
             * unless it is set from outside.
             */
            public static IInAppBillingService sDefaultImpl;
            /**
             * The remote binder that every transaction is sent through; asBinder also returns it.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Bundle requestBundleFour(int apiVersion, String packageName, String type, String param) throws RemoteException {
                Bundle bundle;
                IInAppBillingService iInAppBillingService;
                // Two pooled parcels: the first carries the request and the second receives the
                // reply. Both are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The write order is the wire format: descriptor, apiVersion, then the three
                    // strings. The remote reads them in exactly this order, so reordering a write
                    // or adding one breaks the call.
                    obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                    obtain.writeInt(apiVersion);
                    obtain.writeString(packageName);
                    obtain.writeString(type);
                    obtain.writeString(param);
                    // transact returns false when the remote does not recognise code 4. If no
                    // default implementation exists, the reply is parsed anyway.
                    if (this.mRemote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the remote wrote into the reply
                        // header. Only after that comes an int flag: 0 means a null Bundle, and
                        // any other value means a Bundle follows.
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(obtain2);
                        } else {
                            bundle = null;
                        }
                        return bundle;
                    }
                    // The remote did not handle the call: delegate to the default implementation
                    iInAppBillingService = Stub.getDefaultImpl();
                    return ((Proxy) iInAppBillingService).requestBundleFour(apiVersion, packageName, type, param);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Bundle requestBundleWithExtras(int apiVersion, String apiKey, String packageName, Bundle sort) throws RemoteException {
                IInAppBillingService iInAppBillingService;
                Bundle bundle;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                    obtain.writeInt(apiVersion);
                    obtain.writeString(apiKey);
                    obtain.writeString(packageName);
                    // A nullable Bundle is sent as an int marker, either 1 followed by its
                    // contents or 0 alone, which mirrors how the reply's Bundle is read back.
                    if (sort != null) {
                        obtain.writeInt(1);
                        sort.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Same reply handling as requestBundleFour, but with transaction code 2.
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        bundle = obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                        return bundle;
                    }
                    iInAppBillingService = Stub.getDefaultImpl();
                    return ((Proxy) iInAppBillingService).requestBundleWithExtras(apiVersion, apiKey, packageName, sort);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Bundle requestBundleFive(int apiVersion, String packageName, String productId, String offerCount, String offerIds) throws RemoteException {
                Bundle bundle;
                IInAppBillingService iInAppBillingService;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                    obtain.writeInt(apiVersion);
                    obtain.writeString(packageName);
                    obtain.writeString(productId);
                    obtain.writeString(offerCount);
                    obtain.writeString(offerIds);
                    // Uses transaction code 3; the four strings follow apiVersion in parameter
                    // order.
                    if (this.mRemote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(obtain2);
                        } else {
                            bundle = null;
                        }
                        return bundle;
                    }
                    iInAppBillingService = Stub.getDefaultImpl();
                    return ((Proxy) iInAppBillingService).requestBundleFive(apiVersion, packageName, productId, offerCount, offerIds);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

        }
    }
}
