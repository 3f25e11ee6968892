// Stand-in for the CRM and sync server (http://appserver.example:8080): keeps the rows it is
// sent in memory, by table, and answers from them; also holds files for Download Update.
const http = require('http');
const tables = {}, files = {};
const rows = t => (tables[t] = tables[t] || []);
const match = (r, p) => Object.keys(p).every(k => String(r[k]) === String(p[k]));
const insert = (t, cols) => {
  const id = rows(t).reduce((m, r) => Math.max(m, Number(r.ID) || 0), 0) + 1;
  rows(t).push({ ...cols, ID: id });
  return id;
};

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c)).on('end', () => {
    const url = new URL(req.url, 'http://x'), path = url.pathname, body = Buffer.concat(chunks);
    const m = req.method, post = m === 'POST';
    const send = (code, obj) => {
      res.writeHead(code, { 'Content-Type': 'application/json' });
      res.end(JSON.stringify(obj));
    };
    try {
      const f = Object.fromEntries(new URLSearchParams(body.toString()));
      const json = k => JSON.parse(f[k] || '{}');
      if (path.startsWith('/files/') && m === 'GET' && files[path]) return res.end(files[path]);
      if (path.startsWith('/files/') && (post || m === 'PUT')) {
        files[path] = body;
        return send(200, { SUCCESS: 1 });
      }
      if (m === 'GET' && path === '/') return send(200, { SUCCESS: 1 });
      if (m === 'GET' && path === '/crm/s3/copy') {
        insert('S3_COPY', { ...Object.fromEntries(url.searchParams), TIME: Date.now() });
        return send(200, { SUCCESS: 1 });
      }
      if (post && path === '/crm/db/insert') return send(200, { SUCCESS: 1, ID: insert(f.table, json('columns')) });
      if (post && path === '/crm/db/update') {
        const hit = rows(f.table).filter(r => match(r, json('params')));
        hit.forEach(r => Object.assign(r, json('columns')));
        return send(200, { SUCCESS: hit.length });
      }
      if (post && path === '/crm/db/select') {
        return send(200, { SUCCESS: 1, DATA: rows(f.table).filter(r => match(r, json('params'))) });
      }
      if (post && path === '/pubapp/v01/req/save') {
        const row = { ...json('columns'), ID: f.params, DB_NAME: f.db_name }, t = rows(f.table_name);
        const i = t.findIndex(r => match(r, { ID: row.ID, DB_NAME: row.DB_NAME }));
        t.splice(i < 0 ? t.length : i, 1, row);
        return send(200, { SUCCESS: 1 });
      }
      send(404, { SUCCESS: 0 });
    } catch (e) {
      send(400, { SUCCESS: 0, ERROR: e.message });
    }
  });
}).listen(8080, '127.0.0.1', () => console.log('CRM stand-in on 127.0.0.1:8080'));
