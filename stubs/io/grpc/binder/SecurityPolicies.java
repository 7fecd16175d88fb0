// Stand-in for grpc-binder's io.grpc.binder.SecurityPolicies (io.grpc:grpc-binder is not served):
// the policies the tree uses, checked against what the PackageManager says of the peer's uid.
package io.grpc.binder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Process;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.hash.Hashing;
import io.grpc.Status;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SecurityPolicies {
  public static final int MY_UID = Process.myUid();

  private SecurityPolicies() {}

  /** Admits only this process's own uid. */
  public static SecurityPolicy internalOnly() {
    return new SecurityPolicy() {
      @Override
      public Status checkAuthorization(int uid) {
        return uid == MY_UID
            ? Status.OK
            : Status.PERMISSION_DENIED.withDescription("Rejected by (internal-only) security policy");
      }
    };
  }

  /** Admits a uid holding packageName when that package is signed with the given SHA-256 hash. */
  public static SecurityPolicy hasSignatureSha256Hash(
      PackageManager packageManager, String packageName, byte[] requiredSignatureSha256Hash) {
    Preconditions.checkNotNull(packageManager, "packageManager");
    Preconditions.checkNotNull(packageName, "packageName");
    Preconditions.checkArgument(requiredSignatureSha256Hash.length == 32);
    byte[] required = Arrays.copyOf(requiredSignatureSha256Hash, 32);
    return new SecurityPolicy() {
      @Override
      public Status checkAuthorization(int uid) {
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null) {
          return Status.UNAUTHENTICATED.withDescription("Rejected by signature check security policy");
        }
        boolean packageNameMatched = false;
        for (String pkg : packages) {
          if (packageName.equals(pkg)) {
            packageNameMatched = true;
            if (isSignedWith(packageManager, pkg, required)) {
              return Status.OK;
            }
          }
        }
        return Status.PERMISSION_DENIED.withDescription(
            "Rejected by signature check security policy. Package name matched: "
                + packageNameMatched);
      }
    };
  }

  private static boolean isSignedWith(PackageManager packageManager, String pkg, byte[] sha256) {
    SigningInfo signingInfo;
    try {
      PackageInfo info = packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
      signingInfo = info.signingInfo;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    if (signingInfo == null) {
      return false;
    }
    Signature[] signatures =
        signingInfo.hasMultipleSigners()
            ? signingInfo.getApkContentsSigners()
            : signingInfo.getSigningCertificateHistory();
    for (Signature signature : signatures) {
      if (Arrays.equals(Hashing.sha256().hashBytes(signature.toByteArray()).asBytes(), sha256)) {
        return true;
      }
    }
    return false;
  }

  /** Admits a uid all of whose packages hold every one of the permissions. */
  public static SecurityPolicy hasPermissions(
      PackageManager packageManager, ImmutableSet<String> permissions) {
    Preconditions.checkNotNull(packageManager, "packageManager");
    Preconditions.checkNotNull(permissions, "permissions");
    return new SecurityPolicy() {
      @Override
      public Status checkAuthorization(int uid) {
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null || packages.length == 0) {
          return Status.UNAUTHENTICATED.withDescription(
              "Rejected by permission check security policy. No packages found for uid");
        }
        for (String pkg : packages) {
          for (String permission : permissions) {
            if (packageManager.checkPermission(permission, pkg) != PackageManager.PERMISSION_GRANTED) {
              return Status.PERMISSION_DENIED.withDescription(
                  "Rejected by permission check security policy. "
                      + pkg + " does not have permission " + permission);
            }
          }
        }
        return Status.OK;
      }
    };
  }

  /** Admits a uid that any one of the policies admits. */
  public static SecurityPolicy anyOf(SecurityPolicy... securityPolicies) {
    Preconditions.checkNotNull(securityPolicies, "securityPolicies");
    Preconditions.checkArgument(securityPolicies.length > 0, "securityPolicies must not be empty");
    return new SecurityPolicy() {
      @Override
      public Status checkAuthorization(int uid) {
        List<Status> failed = new ArrayList<>();
        for (SecurityPolicy policy : securityPolicies) {
          Status status = policy.checkAuthorization(uid);
          if (status.isOk()) {
            return status;
          }
          failed.add(status);
        }
        return Status.PERMISSION_DENIED.withDescription("Unauthorized client: " + failed);
      }
    };
  }
}
