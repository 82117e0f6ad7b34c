/*
 * One request-reply exchange with a device over UDP. Construct it, send, then receive on the same
 * socket, then close. send and receive close the socket themselves when they fail.
 */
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
        // Bound to any free local port, which lets the reply come back to this socket.
        socket = new DatagramSocket();
        // The timeout affects only receive.
        socket.setSoTimeout(5000);
    }

    //发送失败时关闭 socket 再抛出，调用方的 close 走不到时也不会留下打开的 socket
    public void send(String host, int port, byte[] data) throws IOException {
        try {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    //阻塞直到收到一个数据报，返回其文本；5 秒内没有回应则抛出 SocketTimeoutException，失败时同样先关闭 socket
    public String receive(String host, int port) throws IOException {
        // A datagram longer than 8192 bytes is truncated to the buffer.
        byte[] buffer = new byte[8192];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            socket.receive(packet);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        // Only getLength bytes are decoded, not the whole buffer.
        return new String(packet.getData(), 0, packet.getLength(), "UTF-8");
    }

    public void close() {
        socket.close();
    }
}
