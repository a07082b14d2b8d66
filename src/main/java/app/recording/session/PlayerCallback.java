package app.recording.session;

public
interface PlayerCallback {
}
