#!/usr/bin/env python3
"""Stand-in for the app's REST server, for local runs and tests (Python 3 standard library only).

Serves every call of ApiService from a JSON content file loaded once at start:
  POST /create_token      form: token  -> keeps the token in memory only
  POST /privacy_policy    form: key    -> privacy_policy | terms_condition | about_as
  POST /sub_category      form: id     -> files of that (sub-)category, [] when it has none
  GET  /live_stream, /affiliate, /quran_memorise_list, /job_on_board, /quran_reciter_list,
       /question_list, /hafidh_resource_pdf_list, /quran_category_list, /taraweeh_list,
       /taraweeh_training_video, /hifdh_tools_tips
Success: HTTP 200 {"status_code":200,"message":...,"data":...}.
Error:   HTTP 400/404 {"status_code":<status>,"message":<reason>}.
The content file has one top-level key per path (without "/"); privacy_policy maps key -> HTML,
sub_category maps id -> [{title, file_url}].

Start:  python3 stubs/server/api_server.py 8080 [path/to/content.json]
Then point the Retrofit base URL at http://127.0.0.1:8080/ (listens on 127.0.0.1 only).
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

GET_PATHS = ["live_stream", "affiliate", "quran_memorise_list", "job_on_board",
             "quran_reciter_list", "question_list", "hafidh_resource_pdf_list",
             "quran_category_list", "taraweeh_list", "taraweeh_training_video", "hifdh_tools_tips"]
POST_PATHS = {"create_token": "token", "privacy_policy": "key", "sub_category": "id"}


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


class Handler(BaseHTTPRequestHandler):
    content = {}      # set in main()
    tokens = set()    # tokens received by create_token, kept in memory only
    lock = threading.Lock()

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        name = urlsplit(self.path).path.strip("/")
        try:
            if method == "GET" and name in GET_PATHS:
                self.reply(200, "Success", self.content[name])
            elif method == "POST" and name in POST_PATHS:
                value = self.form_field(POST_PATHS[name])
                getattr(self, "post_" + name)(value)
            else:
                raise ApiError(404, "Unknown call: %s /%s" % (method, name))
        except ApiError as e:
            self.send_json(e.status, {"status_code": e.status, "message": e.message})

    def form_field(self, field):
        try:
            length = int(self.headers.get("Content-Length") or 0)
        except ValueError:
            raise ApiError(400, "Bad Content-Length")
        form = parse_qs(self.rfile.read(length).decode("utf-8", "replace"))
        value = form.get(field, [""])[0].strip()
        if not value:
            raise ApiError(400, "Missing field: %s" % field)
        return value

    def post_create_token(self, token):
        with self.lock:
            self.tokens.add(token)
            count = len(self.tokens)
        self.reply(200, "Token saved", {"token": token, "tokens_known": count})

    def post_privacy_policy(self, key):
        pages = self.content["privacy_policy"]
        if key not in pages:
            raise ApiError(404, "Unknown key: %s (known: %s)" % (key, ", ".join(sorted(pages))))
        self.reply(200, "Success", {"privacy_text": pages[key]})

    def post_sub_category(self, cat_id):
        files = self.content["sub_category"].get(cat_id, [])
        self.reply(200, "Success" if files else "No files for this category", files)

    def reply(self, status, message, data):
        self.send_json(status, {"status_code": status, "message": message, "data": data})

    def send_json(self, status, body):
        raw = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def log_request(self, code="-", size="-"):
        sys.stderr.write("%s %s %s\n" % (self.command, self.path, code))

    def log_message(self, fmt, *args):
        sys.stderr.write((fmt % args) + "\n")


def main():
    if len(sys.argv) < 2:
        sys.exit("usage: api_server.py PORT [CONTENT_JSON]")
    port = int(sys.argv[1])
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(
        os.path.dirname(os.path.abspath(__file__)), "content.json")
    with open(path, encoding="utf-8") as f:
        Handler.content = json.load(f)
    missing = [k for k in GET_PATHS + ["privacy_policy", "sub_category"] if k not in Handler.content]
    if missing:
        sys.exit("content file %s lacks keys: %s" % (path, ", ".join(missing)))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    sys.stderr.write("Serving %s on http://127.0.0.1:%d/\n" % (path, port))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
