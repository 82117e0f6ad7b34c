package com.zalrovan.suixingtong.common.utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 与设备的一次 UDP 交互：send 之后在同一个 socket 上 receive 回应。
 */
public class UDPUtil {

    private DatagramSocket socket;

    public UDPUtil() throws IOException {
        socket = new DatagramSocket();
    }

    public void send(String host, int port, byte[] data) throws IOException {
        socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
    }

    //阻塞直到收到一个数据报，返回其文本
    public String receive(String host, int port) throws IOException {
        byte[] buffer = new byte[8192];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        return new String(packet.getData(), 0, packet.getLength(), "UTF-8");
    }

    public void close() {
        socket.close();
    }
}
