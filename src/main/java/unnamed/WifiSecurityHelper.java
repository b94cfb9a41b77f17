/*
 * Converts Wi-Fi security between three forms: the capabilities text of a ScanResult, the
 * key-management bits of a WifiConfiguration, and four shared constants. applySecurity resets a
 * configuration's bit sets and fills them for one constant. getScanSecurity and getConfigSecurity
 * map a scan result or a saved configuration back to a constant. The two find methods walk
 * WifiManager.getConfiguredNetworks() and return the first entry whose BSSID or SSID is equal.
 * That entry must also pass SecurityMatcher.matches on the two derived security values.
 */
package unnamed;

import android.Manifest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wi-Fi安全配置和匹配辅助类。
 *
 * <p>该类把扫描到的 Wi-Fi 安全方式和系统里已配置 Wi-Fi 的安全方式统一成一套标准值，
 * 负责构造安全配置，并在已配置网络中查找匹配项。</p>
 */
public final class WifiSecurityHelper {
    /**
     * These four values are compared with equals in applySecurity and searched for as substrings
     * of capabilities in getScanSecurity.
     */
    public static final String OPEN = StringDecryptor.decode("");
    public static final String WEP = StringDecryptor.decode("");
    public static final String PSK = StringDecryptor.decode("");
    public static final String EAP = StringDecryptor.decode("");

    /**
     * 把指定的 Wi-Fi 安全方式写进 {@link WifiConfiguration}。
     *
     * @param configuration 要补充安全设置的 Wi-Fi 配置。
     * @param security      标准化后的安全方式。
     * @param password      密码或 WEP 密钥。
     */
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    public static void applySecurity(@NonNull WifiConfiguration configuration, String security, @NonNull String password) {
        // Clearing all five bit sets first keeps bits from an earlier security setting out of the
        // new one. Authentication algorithms are set again only in the WEP branch.
        configuration.allowedAuthAlgorithms.clear();
        configuration.allowedGroupCiphers.clear();
        configuration.allowedKeyManagement.clear();
        configuration.allowedPairwiseCiphers.clear();
        configuration.allowedProtocols.clear();
        DebugLog.log(StringDecryptor.decode("")  + security);
        // The branches call equals on security, so it must not be null. A value that equals none
        // of the constants leaves every bit set empty and is only logged.
        if (security.equals(OPEN)) {
                // 开放网络不需要密码，按最基本的开放认证方式配置。
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } else if (security.equals(WEP)) {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                // 密钥通过校验就原样使用，否则先经过 QuoteHelper 处理。
                if (WepKeyValidator.isValid(password)) {
                    // Only key slot 0 is written. getConfigSecurity later reports WEP when
                    // wepKeys[0] is non-null under KeyMgmt.NONE, so this slot is what makes the
                    // configuration read back as WEP.
                    configuration.wepKeys[0] = password;
                } else {
                    configuration.wepKeys[0] = QuoteHelper.quoteIfNeeded(password);
                }
        } else if (security.equals(PSK)) {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                // 口令符合格式时原样使用，否则先经过 QuoteHelper 处理。
                if (password.matches(StringDecryptor.decode(""))) {
                    configuration.preSharedKey = password;
                } else {
                    configuration.preSharedKey = QuoteHelper.quoteIfNeeded(password);
                }
        } else if (security.equals(EAP)) {
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                // Both IEEE8021X and WPA_EAP are set, and either one makes getConfigSecurity
                // report EAP. Only the password of enterpriseConfig is filled; its other fields
                // are left as they are.
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                configuration.enterpriseConfig.setPassword(password);
        } else {
                DebugLog.log(StringDecryptor.decode("")  + security);
        }
    }

    /**
     * 在系统已配置网络里找一条和扫描结果匹配的配置。
     *
     * @param wifiManager 当前设备的 Wi-Fi 管理器。
     * @param scanResult  扫描结果。
     * @return 匹配到的已配置网络；若没有找到则返回 null。
     */
    @Nullable
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    public static WifiConfiguration findMatchingConfigForScan(@NonNull WifiManager wifiManager, @NonNull ScanResult scanResult) {
        // A missing or empty SSID or BSSID returns null before the configured list is read, so the
        // comparisons below need no null checks on the scan values.
        if (scanResult.BSSID == null || scanResult.SSID == null || scanResult.SSID.isEmpty() || scanResult.BSSID.isEmpty()) {
            return null;
        }
        // The scan SSID goes through quoteIfNeeded before it is compared with
        // WifiConfiguration.SSID. The BSSID is compared unchanged.
        String ssid = QuoteHelper.quoteIfNeeded(scanResult.SSID);
        String bssid = scanResult.BSSID;
        String security = getScanSecurity(scanResult);
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // A null list from getConfiguredNetworks is treated as no match.
        if (configuredNetworks == null) {
            return null;
        }
        // The order of the system list decides which entry wins when several qualify. A BSSID
        // match alone is enough even if the SSID differs, and the reverse also holds, but the
        // security check must pass as well.
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            if ((bssid.equals(wifiConfiguration.BSSID) || ssid.equals(wifiConfiguration.SSID)) && SecurityMatcher.matches(security, getConfigSecurity(wifiConfiguration))) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    /** 把扫描结果里的 capabilities 解析成项目统一使用的安全方式字符串。 */
    public static String getScanSecurity(@NonNull ScanResult result) {
        // Checks run WEP, then PSK, then EAP, and each hit overwrites the one before. A
        // capabilities string containing both the PSK and the EAP text therefore yields EAP. If
        // none is found, the result stays OPEN. contains is a case-sensitive substring test.
        String security = OPEN;
        if (result.capabilities.contains(WEP)) {
            security = WEP;
        }
        if (result.capabilities.contains(PSK)) {
            security = PSK;
        }
        if (result.capabilities.contains(EAP)) {
            security = EAP;
        }
        DebugLog.log(StringDecryptor.decode("") + result.capabilities);
        DebugLog.log(StringDecryptor.decode("") + security);
        return security;
    }

    /**
     * 在系统已配置网络里找一条和待连接配置匹配的项。
     *
     * @return 匹配到的已配置网络；若没有找到则返回 null。
     */
    @Nullable
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    public static WifiConfiguration findMatchingConfig(@NonNull WifiManager wifiManager, @NonNull WifiConfiguration wifiConfiguration) {
        // Only the SSID is required. A null BSSID is replaced by "" so that equals can run against
        // each candidate.
        if (wifiConfiguration.SSID == null || wifiConfiguration.SSID.isEmpty()) {
            return null;
        }
        String ssid = wifiConfiguration.SSID;
        String bssid = wifiConfiguration.BSSID == null ? "" : wifiConfiguration.BSSID;
        String security = getConfigSecurity(wifiConfiguration);
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) {
            DebugLog.log(StringDecryptor.decode(""));
            return null;
        }
        // The rule matches findMatchingConfigForScan, except that the SSID is compared as stored
        // in the given configuration, without quoteIfNeeded. Security is also derived with
        // getConfigSecurity on both sides.
        for (WifiConfiguration candidate : networks) {
            if ((bssid.equals(candidate.BSSID) || ssid.equals(candidate.SSID)) && SecurityMatcher.matches(security, getConfigSecurity(candidate))) {
                return candidate;
            }
        }
        DebugLog.log(StringDecryptor.decode("") + ssid);
        return null;
    }

    /** 把系统里的 {@link WifiConfiguration} 反推成项目统一的安全方式字符串。 */
    public static String getConfigSecurity(@NonNull WifiConfiguration configuration) {
        // Each test overwrites security, so priority runs NONE (giving OPEN or WEP), then EAP,
        // then PSK. A configuration with both WPA_EAP and WPA_PSK set reports PSK. With no
        // key-management bit set, the result stays OPEN.
        String security = OPEN;
        // algorithms collects every value that matched and is used only for the log line; the
        // returned value is the last match.
        Collection<String> algorithms = new ArrayList<>();
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            // A non-null wepKeys[0] is what separates WEP from OPEN when KeyMgmt.NONE is set,
            // which mirrors what applySecurity writes for WEP.
            if (configuration.wepKeys[0] != null) {
                security = WEP;
            }
            algorithms.add(security);
        }
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            security = EAP;
            algorithms.add(security);
        }
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            security = PSK;
            algorithms.add(security);
        }
        DebugLog.log(StringDecryptor.decode("")  + algorithms);
        return security;
    }
}
