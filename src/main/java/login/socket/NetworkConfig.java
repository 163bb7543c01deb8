package login.socket;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import login.constant.CommandConstants;

import utils.AppLog;
import utils.ByteUtil;

public class NetworkConfig implements Serializable{

    public short networkType;
    public short dhcpStatus;
    public int ip1;
    public int ip2;
    public int ip3;
    public int ip4;
    public int subnetmask1;
    public int subnetmask2;
    public int subnetmask3;
    public int subnetmask4;
    public int gateway1;
    public int gateway2;
    public int gateway3;
    public int gateway4;
    public int dns1;
    public int dns2;
    public int dns3;
    public int dns4;
    public String wifiName;
    public String wifiPwd;
    public String softwareVersion;// 软件版本
    public int hardwareSupportNetwork;

    public static void main(String[] args) {
        byte[] bytes = new byte[]{0,1,2,3,4,5,6,7,8,9};
        byte[] copyOfRange = Arrays.copyOfRange(bytes, 2,5);//从第2个至第4个 -- 正好3个
        System.out.println(copyOfRange[0]);
        System.out.println(copyOfRange[copyOfRange.length-1]);
    }

    /**
     * 解析
     * @param bytes 原始字节
     * @return 解析出的网络配置
     */
    public static NetworkConfig validateBytes(byte[] bytes){
        String softwareVersion = "";//软件版本
        int hardwareSupportNetwork = 0;
        AppLog.e("------>"+NetworkConfig.class.getSimpleName(),ByteUtil.showInfo(bytes));
        NetworkConfig networkConfig = new NetworkConfig();
        byte[] tByte = new byte[2];
        tByte[0] = bytes[0];
        tByte[1] = bytes[1];
        networkConfig.setNetworkType(ByteUtil.bytesToShort(tByte));
        tByte = new byte[2];
        tByte[0] = bytes[2];
        tByte[1] = bytes[3];
        networkConfig.setDhcpStatus(ByteUtil.bytesToShort(tByte));
        networkConfig.setIp1(bytes[4]&0xFF);
        networkConfig.setIp2(bytes[5]&0xFF);
        networkConfig.setIp3(bytes[6]&0xFF);
        networkConfig.setIp4(bytes[7]&0xFF);
        networkConfig.setSubnetmask1(bytes[8]&0xFF);
        networkConfig.setSubnetmask2(bytes[9]&0xFF);
        networkConfig.setSubnetmask3(bytes[10]&0xFF);
        networkConfig.setSubnetmask4(bytes[11]&0xFF);
        networkConfig.setGateway1(bytes[12]&0xFF);
        networkConfig.setGateway2(bytes[13]&0xFF);
        networkConfig.setGateway3(bytes[14]&0xFF);
        networkConfig.setGateway4(bytes[15]&0xFF);
        networkConfig.setDns1(bytes[16]&0xFF);
        networkConfig.setDns2(bytes[17]&0xFF);
        networkConfig.setDns3(bytes[18]&0xFF);
        networkConfig.setDns4(bytes[19]&0xFF);

        int index = 20;
        byte[] wifiNameArr = new byte[CommandConstants.WIFI_NAME_LENGTH];
        for (int i=0;i<wifiNameArr.length;i++){
            wifiNameArr[i] = bytes[index];
            index++;
        }
        String wifiName = "";
        try {
            wifiName = new String(wifiNameArr, "GBK");
            wifiName = wifiName.substring(0,(wifiName + "\0").indexOf("\0"));//占满32字节时没有\0
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        networkConfig.setWifiName(wifiName);
        AppLog.e("------>wifiName",ByteUtil.showInfo(wifiNameArr)+" == "+wifiName);
        byte[] wifiPwdArr = new byte[CommandConstants.WIFI_PWD_LENGTH];
        for (int i =0;i<wifiPwdArr.length;i++){
            wifiPwdArr[i] = bytes[index];
            index++;
        }
        String wifiPwd = "";
        try {
            wifiPwd = new String(wifiPwdArr, "GBK");
            wifiPwd = wifiPwd.substring(0,(wifiPwd + "\0").indexOf("\0"));//占满16字节时没有\0
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        networkConfig.setWifiPwd(wifiPwd);
        AppLog.e("------>wifiPwd",ByteUtil.showInfo(wifiPwdArr)+" == "+wifiPwd);

        {
            byte[] securityModeArr = new byte[4];
            securityModeArr[0] = bytes[index];
            index++;
            securityModeArr[1] = bytes[index];
            index++;
            securityModeArr[2] = bytes[index];
            index++;
            securityModeArr[3] = bytes[index];
            index++;
            int securityMode = ByteUtil.bytesToInt(securityModeArr);
        }
        {
            byte[] smtpSielArr = new byte[2];
            smtpSielArr[0] = bytes[index];
            index++;
            smtpSielArr[1] = bytes[index];
            index++;
            short smtpSiel = ByteUtil.bytesToShort(smtpSielArr);
        }
        {
            byte[] pop3Arr = new byte[4];
            pop3Arr[0] = bytes[index];
            index++;
            pop3Arr[1] = bytes[index];
            index++;
            pop3Arr[2] = bytes[index];
            index++;
            pop3Arr[3] = bytes[index];
            index++;
            int smtpPort = ByteUtil.bytesToInt(pop3Arr);
        }
        {
            byte[] httpsPortArr = new byte[2];
            httpsPortArr[0] = bytes[index];
            index++;
            httpsPortArr[1] = bytes[index];
            index++;
            short httpsPort = ByteUtil.bytesToShort(httpsPortArr);
        }
        {
            byte[] alertServerPortArr = new byte[2];
            alertServerPortArr[0] = bytes[index];
            index++;
            alertServerPortArr[1] = bytes[index];
            index++;
            short alertServerPort = ByteUtil.bytesToShort(alertServerPortArr);
        }
        {
            byte[] webPortArr = new byte[2];
            webPortArr[0] = bytes[index];
            index++;
            webPortArr[1] = bytes[index];
            index++;
            short webPort = ByteUtil.bytesToShort(webPortArr);
        }

        {
            byte[] versionNumberArray = new byte[4];
            versionNumberArray[0] = bytes[index];
            index++;
            versionNumberArray[1] = bytes[index];
            index++;
            versionNumberArray[2] = bytes[index];
            index++;
            versionNumberArray[3] = bytes[index];
            index++;
            String versionNumber = "" + ByteUtil.bytesToInt(versionNumberArray);
            if (versionNumber.length()<8){
                for (int i = versionNumber.length();i<8;i++){
                    versionNumber = "0" + versionNumber;
                }
            }
            // 每两位十进制数字为版本号的一段，最后一段同时作为 hardwareSupportNetwork
            for (int i=0;i<4;i++){
                int versionPart = Integer.parseInt(versionNumber.substring(i * 2, (i + 1) * 2));
                if (i==0||i==1||i==2){
                    softwareVersion += versionPart+".";
                } else if (i==3){
                    softwareVersion += versionPart;
                    hardwareSupportNetwork = versionPart;
                }
            }
        }

        networkConfig.setSoftwareVersion(softwareVersion);
        networkConfig.setHardwareSupportNetwork(hardwareSupportNetwork);

        return networkConfig;
    }

    public NetworkConfig() {
    }


    public NetworkConfig(short networkType) {
        this.networkType = networkType;
    }

    public NetworkConfig(String wifiName, String wifiPwd) {
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
    }

    public NetworkConfig(short networkType, short dhcpStatus, int ip1,
                         int ip2, int ip3, int ip4,
                         int subnetmask1, int subnetmask2,
                         int subnetmask3, int subnetmask4,
                         int gateway1, int gateway2,
                         int gateway3, int gateway4,
                         int dns1, int dns2, int dns3, int dns4,
                         String wifiName, String wifiPwd) {
        super();
        this.networkType = networkType;
        this.dhcpStatus = dhcpStatus;
        this.ip1 = ip1;
        this.ip2 = ip2;
        this.ip3 = ip3;
        this.ip4 = ip4;
        this.subnetmask1 = subnetmask1;
        this.subnetmask2 = subnetmask2;
        this.subnetmask3 = subnetmask3;
        this.subnetmask4 = subnetmask4;
        this.gateway1 = gateway1;
        this.gateway2 = gateway2;
        this.gateway3 = gateway3;
        this.gateway4 = gateway4;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.dns3 = dns3;
        this.dns4 = dns4;
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
    }

    public short getDhcpStatus() {
        return dhcpStatus;
    }

    public int getDns1() {
        return dns1;
    }

    public int getDns2() {
        return dns2;
    }

    public int getDns3() {
        return dns3;
    }

    public int getDns4() {
        return dns4;
    }

    public int getGateway1() {
        return gateway1;
    }

    public int getGateway2() {
        return gateway2;
    }

    public int getGateway3() {
        return gateway3;
    }

    public int getGateway4() {
        return gateway4;
    }

    public int getHardwareSupportNetwork() {
        return hardwareSupportNetwork;
    }

    public int getIp1() {
        return ip1;
    }

    public int getIp2() {
        return ip2;
    }

    public int getIp3() {
        return ip3;
    }

    public int getIp4() {
        return ip4;
    }

    public short getNetworkType() {
        return networkType;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public int getSubnetmask1() {
        return subnetmask1;
    }

    public int getSubnetmask2() {
        return subnetmask2;
    }

    public int getSubnetmask3() {
        return subnetmask3;
    }

    public int getSubnetmask4() {
        return subnetmask4;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setDhcpStatus(short dhcpStatus) {
        this.dhcpStatus = dhcpStatus;
    }

    public void setDns1(int dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(int dns2) {
        this.dns2 = dns2;
    }

    public void setDns3(int dns3) {
        this.dns3 = dns3;
    }

    public void setDns4(int dns4) {
        this.dns4 = dns4;
    }

    public void setGateway1(int gateway1) {
        this.gateway1 = gateway1;
    }

    public void setGateway2(int gateway2) {
        this.gateway2 = gateway2;
    }

    public void setGateway3(int gateway3) {
        this.gateway3 = gateway3;
    }

    public void setGateway4(int gateway4) {
        this.gateway4 = gateway4;
    }

    public void setHardwareSupportNetwork(int hardwareSupportNetwork) {
        this.hardwareSupportNetwork = hardwareSupportNetwork;
    }

    public void setIp1(int ip1) {
        this.ip1 = ip1;
    }

    public void setIp2(int ip2) {
        this.ip2 = ip2;
    }

    public void setIp3(int ip3) {
        this.ip3 = ip3;
    }

    public void setIp4(int ip4) {
        this.ip4 = ip4;
    }

    public void setNetworkType(short networkType) {
        this.networkType = networkType;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSubnetmask1(int subnetmask1) {
        this.subnetmask1 = subnetmask1;
    }

    public void setSubnetmask2(int subnetmask2) {
        this.subnetmask2 = subnetmask2;
    }

    public void setSubnetmask3(int subnetmask3) {
        this.subnetmask3 = subnetmask3;
    }

    public void setSubnetmask4(int subnetmask4) {
        this.subnetmask4 = subnetmask4;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public byte[] toBytes() {

        byte[] wifiNamebytes = new byte[0];
        try {
            wifiNamebytes = wifiName.getBytes("GBK");//不足32字节时由下面补的00结尾，占满时不带\0
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] wifiPwdbytes = new byte[0];
        try {
            wifiPwdbytes = wifiPwd.getBytes("GBK");//不足16字节时由下面补的00结尾，占满时不带\0
        } catch (Exception e) {
            e.printStackTrace();
        }

        ByteBuffer buffer = ByteBuffer.allocate(68);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(networkType);
        buffer.putShort(dhcpStatus);
        ByteUtil.bufferPutShortDefault(buffer,8);
        buffer.put(wifiNamebytes);
        if (wifiNamebytes.length < CommandConstants.WIFI_NAME_LENGTH) {    //向后补00，一共补32
            for (int i = 0; i < (CommandConstants.WIFI_NAME_LENGTH - wifiNamebytes.length); i++) {
                buffer.put("\u0000".getBytes());
            }
        }
        buffer.put(wifiPwdbytes);
        if (wifiPwdbytes.length < CommandConstants.WIFI_PWD_LENGTH) {    //向后补00，一共补16
            for (int i = 0; i < (CommandConstants.WIFI_PWD_LENGTH - wifiPwdbytes.length); i++) {
                buffer.put("\u0000".getBytes());
            }
        }
        return buffer.array();
    }

    public byte[] toBytes_pointtable() {
        // A name over 32 or a password over 16 bytes throws BufferOverflowException here.
        ByteBuffer wifiNameBytes = ByteBuffer.allocate(CommandConstants.WIFI_NAME_LENGTH);
        try {
            wifiNameBytes.put(wifiName.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ByteBuffer wifiPwdBytes = ByteBuffer.allocate(CommandConstants.WIFI_PWD_LENGTH);
        try {
            wifiPwdBytes.put(wifiPwd.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ByteBuffer buffer = ByteBuffer.allocate(68);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(networkType);
        buffer.putShort(dhcpStatus);
        buffer.put((byte) ip1);
        buffer.put((byte) ip2);
        buffer.put((byte) ip3);
        buffer.put((byte) ip4);
        buffer.put((byte) subnetmask1);
        buffer.put((byte) subnetmask2);
        buffer.put((byte) subnetmask3);
        buffer.put((byte) subnetmask4);
        buffer.put((byte) gateway1);
        buffer.put((byte) gateway2);
        buffer.put((byte) gateway3);
        buffer.put((byte) gateway4);
        buffer.put((byte) dns1);
        buffer.put((byte) dns2);
        buffer.put((byte) dns3);
        buffer.put((byte) dns4);
        buffer.put(wifiNameBytes.array());
        buffer.put(wifiPwdBytes.array());
        return buffer.array();
    }

}
