// Replacement for XXPermissions' OnPermissionCallback, under the names the app calls: ILil = granted, IL1Iii = denied.
package ILil.I1I.IL1Iii;

import java.util.List;

public interface ILL {

    void ILil(List<String> permissions, boolean allGranted);

    default void IL1Iii(List<String> permissions, boolean doNotAskAgain) {
    }
}
