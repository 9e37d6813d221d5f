#!/usr/bin/env python3
"""Stand-in for the agent-banking backend server that the app calls at R.string.back_end_url.

Python 3 standard library only. Listens on 127.0.0.1 at the port that back_end_url names in
src/main/res/values/strings.xml. Agents and their transactions come from backend-data.json beside
this file. Every endpoint takes a JSON POST and answers responseCode "000", or another code with
a message. The OTP of a device verification is written to the log, as the SMS it would send.
"""
import json, os, re, secrets
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
AGENTS = {a["msisdn"]: a for a in json.load(open(os.path.join(HERE, "backend-data.json")))["agents"]}
PENDING, DEVICES, SESSIONS = {}, {}, {}  # reference -> verification; deviceId -> msisdn; token -> msisdn


def refuse(code, message):
    return {"responseCode": code, "message": message}


def verification(body, _):
    if body.get("msisdn") not in AGENTS:
        return refuse("014", "Unknown agent")
    reference, otp = secrets.token_hex(3).upper(), "%06d" % secrets.randbelow(10 ** 6)
    PENDING[reference] = dict(body, otp=otp)
    print("SMS to %s: OTP %s for reference %s" % (body["msisdn"], otp, reference), flush=True)
    return {"responseCode": "000", "verificationOtpReference": reference}


def keys(body, _):
    pending = PENDING.get(body.get("reference"))
    if not pending or pending["deviceId"] != body.get("deviceId") or pending["otp"] != body.get("otp"):
        return refuse("012", "Invalid OTP")
    del PENDING[body["reference"]]
    DEVICES[body["deviceId"]] = pending["msisdn"]
    return {"responseCode": "000", "key": secrets.token_hex(16), "msisdn": pending["msisdn"]}


def login(body, _):
    msisdn = body.get("msisdn")
    if DEVICES.get(body.get("deviceId")) != msisdn:
        return refuse("014", "Device not verified for this agent")
    if AGENTS[msisdn]["pin"] != body.get("pin"):
        return refuse("055", "Incorrect PIN")
    token = secrets.token_hex(16)
    SESSIONS[token] = msisdn
    return {"responseCode": "000", "token": token}


def transactions(_, token):
    if token not in SESSIONS:
        return refuse("063", "Not logged in")
    return {"responseCode": "000", "transactions": AGENTS[SESSIONS[token]]["transactions"]}


ENDPOINTS = {"/device/verification": verification, "/device/keys": keys, "/login": login,
             "/transactions": transactions}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        endpoint = ENDPOINTS.get(self.path)
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or "{}")
            answer = endpoint(body, self.headers.get("token")) if endpoint else refuse("096", "No such endpoint")
        except (ValueError, AttributeError):
            answer = refuse("096", "Malformed request")
        data = json.dumps(answer).encode()
        self.send_response(200 if endpoint else 404)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    strings = open(os.path.join(HERE, "..", "src", "main", "res", "values", "strings.xml")).read()
    port = int(re.search(r'name="back_end_url">http://127\.0\.0\.1:(\d+)/', strings).group(1))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("Backend listening on 127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
